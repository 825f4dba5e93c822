/*
 * Filters the friend list as the user types. onTextChanged builds a filtered copy of
 * activity.friends by real name and swaps in a fresh adapter. afterTextChanged then toggles the
 * clear button and, when the box is empty, rebuilds the adapter from the full friend response.
 * Both paths replace activity.adapter and expand every group, so no group state carries over.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DoctorSearchTextWatcher2 implements TextWatcher {
    final DoctorFriendListActivity activity;

    DoctorSearchTextWatcher2(DoctorFriendListActivity doctorfriendlistactivity) {
        activity = doctorfriendlistactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Android calls onTextChanged before afterTextChanged. For empty text the filter first
        // matches every user with a realName, and this branch then resets to the full list,
        // including users without one.
        if (editable.length() <= 0) {
            activity.clearButton.setVisibility(View.GONE);
            activity.adapter = new FriendExpandableAdapter(activity);
            activity.friendListView.setAdapter(activity.adapter);
            activity.adapter.setData(activity.friends);
            for (int i = 0; i < activity.adapter.groups.size(); i++) {
                activity.friendListView.expandGroup(i);
            }

        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Until the friend response has loaded, typing filters nothing.
        if (activity.friends == null) {
            return;
        }
        List<Api_DOCTOR_User> list = activity.friends.value;
        List<Api_DOCTOR_User> list1 = new ArrayList<Api_DOCTOR_User>();
        if (list != null && list.size() > 0) {
            Iterator<Api_DOCTOR_User> iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Api_DOCTOR_User user = (Api_DOCTOR_User) iterator.next();
                // Matching is a case-sensitive substring test on realName. Users with a null
                // realName never match.
                if (user.realName != null && user.realName.contains(charsequence)) {
                    list1.add(user);
                }
            } while (true);
        }
        // With no match the previous adapter stays. For example, typing "Li" and then "Liz" with
        // no "Liz" keeps the "Li" matches on screen rather than blanking the list.
        if (list1.size() > 0) {
            // The matches are wrapped in a new response object because setData takes the response
            // type, not a plain list.
            Api_DOCTOR_User_ArrayResp response = new Api_DOCTOR_User_ArrayResp();
            response.value = list1;
            activity.adapter = new FriendExpandableAdapter(activity);
            activity.friendListView.setAdapter(activity.adapter);
            activity.adapter.setData(response);
            for (int l = 0; l < activity.adapter.groups.size(); l++) {
                activity.friendListView.expandGroup(l);
            }

        }
    }
}
