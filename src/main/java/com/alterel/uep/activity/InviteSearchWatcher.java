/*
 * Filters the activity's loaded address book each time the search text changes and installs a
 * fresh adapter that shows only the matches. It also shows the clear button only while the box
 * holds text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.ContactAdapter;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框随时变动
 */

class InviteSearchWatcher implements TextWatcher {
    final InviteMobileFriendListActivity activity;

    InviteSearchWatcher(InviteMobileFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the address book has loaded, or while it is empty, typing leaves the current list
        // untouched.
        if (activity.addrBookResult != null) {
            List<Api_FRIEND_AddrBookResultEntity> resultEntityList = new ArrayList<>();
            Api_FRIEND_AddrBookResultEntity_ArrayResp searchResult = new Api_FRIEND_AddrBookResultEntity_ArrayResp();

            if (activity.addrBookResult.value.size() != 0) {
                for (int i = 0; i < activity.addrBookResult.value.size(); i++) {
                    Api_FRIEND_AddrBookResultEntity model = activity.addrBookResult.value.get(i);
                    // A contact matches when its name, or failing that its nick, contains the
                    // text, and it is added at most once. An empty query matches every contact
                    // with a non-empty name or nick.
                    if (!CommonUtils.isEmpty(model.name) && model.name.contains(s)) {
                        resultEntityList.add(model);
                    } else if (!CommonUtils.isEmpty(model.nick) && model.nick.contains(s)) {
                        resultEntityList.add(model);
                    }
                }

                searchResult.value = resultEntityList;
                // A new adapter is built on each change instead of updating the old one, so the
                // selection listener must be set again and the groups re-expanded. The child-click
                // listener reads this replaced adapter.
                activity.adapter = new ContactAdapter(activity);
                activity.adapter.setContactSelectListener(activity);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.setData(searchResult);
                activity.expandAllGroups();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (arg0.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
