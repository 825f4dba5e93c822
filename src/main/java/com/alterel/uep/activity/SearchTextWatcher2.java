/*
 * Filters AddFriendListActivity's doctor list as the search text changes. onTextChanged keeps the
 * doctors whose name contains the text and, if any match, rebuilds the adapter from only those.
 * afterTextChanged shows the clear button while text is present and, once the text is empty,
 * rebuilds the adapter from the full doctorGroups. Each rebuild creates a new ListAdapterHolder,
 * sets it on the list, loads the data and expands every group.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.adapter.ListAdapterHolder;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

class SearchTextWatcher2 implements TextWatcher {
    final AddFriendListActivity activity;

    SearchTextWatcher2(AddFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is filtered until doctorGroups has been loaded.
        if (activity.doctorGroups != null) {
            List<Api_DOCTOR_DoctorBasicEntity> list = activity.doctorGroups.value;
            List<Api_DOCTOR_DoctorBasicEntity> result = new ArrayList<Api_DOCTOR_DoctorBasicEntity>();
            if (list != null && list.size() > 0) {
                for (Api_DOCTOR_DoctorBasicEntity items : list) {
                    // Matching is a case-sensitive substring test, so "Li" matches "Li Wei" but
                    // not "li wei". Entries with a null name are skipped. An empty s matches every
                    // named entry, because contains("") is true.
                    if (items.name != null && items.name.contains(s)) {
                        result.add(items);
                    }
                }
            }
            // When nothing matches, the old adapter stays in place, so the list keeps its previous
            // contents rather than going empty.
            if (result.size() > 0) {
                Api_DOCTOR_DoctorBasicEntity_ArrayResp data = new Api_DOCTOR_DoctorBasicEntity_ArrayResp();
                data.value = result;
                activity.adapter = new ListAdapterHolder(activity);
                activity.adapter.setCallback(activity);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.setData(data);
                // groups is read after setData, so the loop count matches the new filtered data.
                for (int i = 0; i < activity.adapter.groups.size(); i++) {
                    activity.listView.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // An empty text brings back the unfiltered doctorGroups and hides the clear button.
            activity.clearButton.setVisibility(View.GONE);
            activity.adapter = new ListAdapterHolder(activity);
            activity.adapter.setCallback(activity);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.setData(activity.doctorGroups);
            for (int i = 0; i < activity.adapter.groups.size(); i++) {
                activity.listView.expandGroup(i);
            }
        }
    }
}
