/*
 * Bolts continuation that reacts to the loaded busy setting. A null entity shows a long
 * connection-error toast. A busyTimeStatus of 1 opens a custom dialog asking whether to stay busy,
 * whose two buttons call setBusy through KeepBusyListener and KeepOnlineListener. Any other status
 * does nothing.
 */
package com.alterel.uep.activity;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;
import com.alterel.uep.doctor.R;

class BusyStatusCallback implements Continuation {
    final MainTabActivity activity;

    BusyStatusCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return handleBusyStatus(task);
    }

    /**
     * Both dialog listeners get the same entity, so either choice sends that entity's autoReply
     * text back with the new status.
     */
    public Void handleBusyStatus(Task<Api_DOCTOR_BusyEntity> task) {
        Api_DOCTOR_BusyEntity entity = task.getResult();
        if (entity == null) {
            Toast.makeText(this.activity, R.string.connect_server_error, Toast.LENGTH_LONG).show();
        } else if (entity.busyTimeStatus == 1) {
            this.activity.showCustomDialog("好友们正耐心等待您上线，是否解除忙碌状态？", 0, R.string.keep_busy, new KeepBusyListener(this, entity), R.string.keep_online, new KeepOnlineListener(this, entity), false);
        }
        return null;
    }
}
