/*
 * Filters the friend list by real name while the user types. Matches are wrapped in a new response
 * and bound to a fresh CooperationInviteAdapter2. The current selection map is carried over so
 * checked doctors stay checked, and every group is expanded. When nothing matches, the list and
 * the adapter are left as they were.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DoctorSearchTextWatcher implements TextWatcher {
    final SelectDoctorActivityV2 activity;

    DoctorSearchTextWatcher(SelectDoctorActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before friendsResp has loaded there is nothing to search.
        if (activity.friendsResp == null) {
            return;
        }
        List<Api_DOCTOR_User> res = new ArrayList<Api_DOCTOR_User>();
        for (Api_DOCTOR_User user : activity.friendsResp.value) {
            if (user.realName != null && user.realName.contains(s)) {
                res.add(user);
            }
        }
        Api_DOCTOR_User_ArrayResp resp = new Api_DOCTOR_User_ArrayResp();
        if (res.size() > 0) {
            resp.value = res;
            // Taken from the old adapter before it is replaced; without this the new adapter would
            // start with no doctors selected.
            Map<Long, Api_DOCTOR_User> keep = activity.adapter.getSelectedUsers();
            activity.adapter = new CooperationInviteAdapter2(activity);
            activity.adapter.selectedUsers = keep;
            activity.groupListView.setAdapter(activity.adapter);
            activity.adapter.setData(resp, activity.buildSelectedUserMap());
            // Groups are counted after setData fills them, and each is expanded so the matches are
            // visible at once.
            for (int i = 0; i < activity.adapter.groups.size(); i++)
                activity.groupListView.expandGroup(i);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
