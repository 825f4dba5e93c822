/*
 * Filters the hospital list of SelectListActivity as the user types. On each text change it keeps
 * the hospitals from hospitalResp whose non-empty name contains the typed text. It stores them in
 * hospitalItems and binds a fresh SelectListAdapter. After each edit the clear button is shown
 * only while the field holds text.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class HospitalSearchWatcher implements TextWatcher {
    final SelectListActivity activity;

    HospitalSearchWatcher(SelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        if (arg0.length() == 0) {
            activity.clearButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Until a hospital list has loaded, typing only toggles the clear button.
        if (activity.hospitalResp != null) {
            Api_COMMON_HospitalEntity_ArrayResp resp = new Api_COMMON_HospitalEntity_ArrayResp();
            List<Api_COMMON_HospitalEntity> list = new ArrayList<Api_COMMON_HospitalEntity>();
            for (Api_COMMON_HospitalEntity item : activity.hospitalResp.value) {
                // Case-sensitive substring test: "Un" matches "Union" but not "union". An empty
                // query keeps every hospital that has a name.
                if (!CommonUtils.isEmpty(item.name)
                        && item.name.contains(s)) {
                    list.add(item);
                }
            }
            resp.value = list;
            // The new adapter reads hospitalItems on demand. The notifyDataSetChanged call after
            // the assignment below makes the list show the filtered rows.
            activity.adapter = new SelectListAdapter(activity);
            activity.listView.setAdapter(activity.adapter);
            activity.hospitalItems = resp;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
