/*
 * Bolts continuation that turns a boolean API response into a long toast. A null result gives the
 * connection-error message, a true value a success message and a false value a failure message.
 */
package com.alterel.uep.activity;

import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;

class SettingResultCallback implements Continuation {
    final MainTabActivity activity;

    SettingResultCallback(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return handleSettingResult(task);
    }

    /**
     * A null result counts as a failed connection rather than a false answer. Null is returned
     * because the toast is the only outcome.
     */
    public Void handleSettingResult(Task<Api_BoolResp> task) {
        Api_BoolResp result = task.getResult();
        if (result == null) {
            Toast.makeText(this.activity, R.string.connect_server_error, Toast.LENGTH_LONG).show();
        } else if (result.value) {
            Toast.makeText(this.activity, "设置成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity, "设置失败", Toast.LENGTH_LONG).show();
        }
        return null;
    }
}
