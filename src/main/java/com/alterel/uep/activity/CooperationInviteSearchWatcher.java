/*
 * Filters the invite screen's doctors as the search text changes. Each doctor in doctorsResp whose
 * realName contains the text goes into a new response, which is loaded into a fresh adapter that
 * keeps the current selection.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class CooperationInviteSearchWatcher implements TextWatcher {
    final CooperationInviteActivity activity;

    CooperationInviteSearchWatcher(CooperationInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until doctorsResp has loaded, there is nothing to filter.
        if (activity.doctorsResp == null)
            return;

        List matches = new ArrayList();
        Iterator iterator = activity.doctorsResp.value.iterator();
        while (iterator.hasNext()) {
            Api_DOCTOR_User user = (Api_DOCTOR_User) iterator.next();
            // A doctor with no realName never matches.
            if (user.realName != null && user.realName.contains(s)) matches.add(user);
        }

        Api_DOCTOR_User_ArrayResp resp = new Api_DOCTOR_User_ArrayResp();
        // Without a match, the previous list stays. Empty text matches every doctor with a name,
        // which brings them all back.
        if (matches.size() > 0) {
            resp.value = matches;
            // The selection is read from the old adapter before it is replaced, so picks survive
            // each new search.
            Map users = activity.adapter.getSelectedUsers();
            activity.adapter = new CooperationInviteAdapter2(activity);
            activity.adapter.selectedUsers = users;
            activity.inviteList.setAdapter(activity.adapter);
            activity.adapter.setData(resp, activity.buildSelectedUsers());
            // Every group is expanded here, since the group click listener consumes header taps.
            for (int i = 0; i < activity.adapter.groups.size(); i++) {
                activity.inviteList.expandGroup(i);
            }
        }
    }
}
