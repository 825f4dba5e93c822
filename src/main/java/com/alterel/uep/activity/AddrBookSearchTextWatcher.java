/*
 * Narrows the address book to friends whose real name contains the typed text, and shows the clear
 * button only while the field has text. It rebuilds the expandable list on each change. It reads
 * the activity's friendsResponse and writes its adapter and contactList, so it relies on the
 * activity having loaded friends first.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters the loaded friend list by real name as the user types and toggles the clear button.
 */
class AddrBookSearchTextWatcher implements TextWatcher {
    private final AddrBookActivity activity;

    AddrBookSearchTextWatcher(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is filtered until the friend list has loaded; an empty query matches every name.
        if (activity.friendsResponse == null) return;

        List<Api_DOCTOR_User> friends = activity.friendsResponse.value;
        List<Api_DOCTOR_User> result = new ArrayList<>();
        Api_DOCTOR_User_ArrayResp resp = new Api_DOCTOR_User_ArrayResp();
        // An empty friend list keeps the current adapter, so the shown list is not rebuilt.
        if (friends.size() == 0) return;

        // The test is a case-sensitive substring match: the query "ab" keeps "xaby" but not "Abx".
        // Friends with no real name never match.
        for (int i = 0; i < friends.size(); i++) {
            Api_DOCTOR_User doctor = friends.get(i);
            if (doctor.realName != null && doctor.realName.contains(s)) {
                result.add(doctor);
            }
        }

        // The matches are wrapped in a new response object because setData takes the same response
        // type the friend list arrived in.
        resp.value = result;

        // A fresh adapter is built per keystroke rather than updating the old one.
        activity.adapter = new FriendExpandableAdapter(activity);
        activity.contactList
                .setAdapter(activity.adapter);

        activity.adapter.setData(resp);

        // Groups are expanded after setData, since the group count is only known then.
        for (int i = 0; i < activity.adapter.groups.size(); i++) {
            activity.contactList.expandGroup(i);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so clearing the text by any means hides the button.
        if (s.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
