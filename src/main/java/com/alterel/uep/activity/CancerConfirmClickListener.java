/*
 * Confirms a multi-select cancer choice. It replaces the cancer list on the application's doctor
 * entity with the keys of SelectListActivity.selectedCancers, and stores their mapped values in
 * SharedDataStore as one comma-joined string. It then closes the activity with RESULT_OK.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class CancerConfirmClickListener implements View.OnClickListener {
    final SelectListActivity activity;

    CancerConfirmClickListener(SelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Api_DOCTOR_DoctorEntity entity = MainApplication.getInstance().doctorEntity;
        // Clearing first makes the list hold the current selection instead of adding to earlier
        // picks.
        entity.dbEntity.cancer.clear();
        String cancerNames = "";
        for (String id : SelectListActivity.selectedCancers.keySet()) {
            entity.dbEntity.cancer.add(id);
            cancerNames += SelectListActivity.selectedCancers.get(id);
            cancerNames += ",";
        }

        // Drops the trailing comma, so "A,B," becomes "A,B". With no selection nothing is stored,
        // but the list above is still emptied.
        if (cancerNames != null && cancerNames.length() > 0) {
            cancerNames = cancerNames.substring(0, cancerNames.length() - 1);
            SharedDataStore.getInstance().putValue(
                    "cancelId", cancerNames);
        }
        activity.setResult(activity.RESULT_OK);
        activity.finish();
    }
}
