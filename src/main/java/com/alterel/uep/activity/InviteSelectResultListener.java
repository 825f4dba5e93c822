/*
 * Returns every selected contact to the calling screen as a list of meeting users encoded in JSON,
 * or shows a toast when nothing is selected.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回所选的医生
 */

class InviteSelectResultListener
        implements View.OnClickListener {
    final InviteMobileFriendListActivity activity;

    InviteSelectResultListener(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.contactMap.values().size() == 0) {
            activity.showToast("请选择您要邀请的医生");
        } else {
            Intent data = new Intent();
            MeetingResp meetingResp = new MeetingResp();
            List<MeetingUser> users = new ArrayList<>();
            // Only the phone number and name are carried over. The users come out in the map's
            // iteration order, so their order in the result depends on that map.
            for (Api_FRIEND_AddrBookResultEntity model : activity.contactMap.values()) {
                MeetingUser user = new MeetingUser();
                user.cellPhoneNumber = model.phoneNumber;
                user.name = model.name;
                users.add(user);
            }
            meetingResp.setValue(users);
            Gson gson = new Gson();
            // Gson turns the wrapper into one JSON string stored under the "user" extra, and the
            // receiver must parse it back into the same wrapper type.
            String content = gson.toJson(meetingResp);
            data.putExtra("user", content);
            activity.setResult(Activity.RESULT_OK, data);

            activity.finish();
        }
    }
}
