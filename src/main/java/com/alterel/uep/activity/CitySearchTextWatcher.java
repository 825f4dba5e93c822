/*
 * Filters the hospital list as the user types. Each change scans the full hospitalResult for names
 * containing the text and stores the matches as lastHospitalResult. It then binds a fresh
 * CityListAdapter, which reads that field when counting and drawing rows. The clear icon is shown
 * only while the field has text.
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

class CitySearchTextWatcher implements TextWatcher {
    final SelectCityActivity activity;

    CitySearchTextWatcher(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // There is nothing to filter until the full hospital list has loaded.
        if (activity.hospitalResult == null) {
            return;
        }
        Api_COMMON_HospitalEntity_ArrayResp result = new Api_COMMON_HospitalEntity_ArrayResp();
        List<Api_COMMON_HospitalEntity> hospitals = new ArrayList<Api_COMMON_HospitalEntity>();
        for (Api_COMMON_HospitalEntity entity : activity.hospitalResult.value) {
            // Substring match with case as typed; empty text matches every named hospital, so
            // clearing the field restores the full list.
            if (!CommonUtils.isEmpty(entity.name) && entity.name.contains(s)) {
                hospitals.add(entity);
            }
        }
        result.value = hospitals;
        activity.listAdapter = new CityListAdapter(activity);
        activity.listView.setAdapter(activity.listAdapter);
        // The adapter reads this field lazily, so the notify call below makes it recount using the
        // filtered list.
        activity.lastHospitalResult = result;
        activity.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.clearIcon.setVisibility(View.GONE);
        } else {
            activity.clearIcon.setVisibility(View.VISIBLE);
        }
    }
}
