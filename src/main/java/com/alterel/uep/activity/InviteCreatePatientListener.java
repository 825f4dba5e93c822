/*
 * Hands exactly one selected contact back to the calling screen as a new patient, with its name
 * under "user" and its phone under "phone", then finishes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

/**
 * 确认创建患者
 */

class InviteCreatePatientListener
        implements View.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteCreatePatientListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contactMap.values().size() == 0) {
            activity.showToast("请选择您要创建的患者");
        } else if (activity.contactMap.values().size() != 1) {
            activity.showToast("一次只能选择一个患者");
        } else {
            Intent data = new Intent();
            for (Api_FRIEND_AddrBookResultEntity model : activity.contactMap.values()) {
                data.putExtra("user", model.name);
                data.putExtra("phone", model.phoneNumber);
            }
            activity.setResult(Activity.RESULT_OK, data);

            activity.finish();
        }
    }
}
