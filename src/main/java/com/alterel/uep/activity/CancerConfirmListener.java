/*
 * Confirm handler for the multi-select screen. It copies the chosen keys of the shared static map
 * idByValue into the doctor entity's cancer list. It stores the matching ids as one comma-joined
 * string under cancelId, then returns RESULT_OK and closes the activity.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class CancerConfirmListener implements View.OnClickListener {
    final SelectCityActivity activity;

    CancerConfirmListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Api_DOCTOR_DoctorEntity obj = MainApplication.getInstance().doctorEntity;
        // Clearing first makes the cancer list mirror the current selection exactly rather than
        // add to the previous one.
        obj.dbEntity.cancer.clear();
        String cancelId = "";
        for (String key : SelectCityActivity.idByValue.keySet()) {
            obj.dbEntity.cancer.add(key);
            // Example: selections mapped to ids 3 and 7 build "3,7," in the map's iteration order,
            // and the trailing comma is cut below.
            cancelId = cancelId + SelectCityActivity.idByValue.get(key);
            cancelId = cancelId + ",";
        }
        // With nothing selected the string stays empty, and the stored cancelId value is left
        // unchanged.
        if (cancelId != null && cancelId.length() > 0) {
            //截取去掉最后面的一个,号
            cancelId = cancelId.substring(0, cancelId.length() - 1);
            SharedDataStore.getInstance().putValue("cancelId", cancelId);
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
