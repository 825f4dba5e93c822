/*
 * Bolts continuation that shows the license bonus on MyActivity. It reads the first returned
 * parameter and writes its value into the license status text; a missing response shows a
 * server-error toast.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class LicenseStatusCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void> {

    final MyActivity activity;

    LicenseStatusCallback(MyActivity activity) {
        this.activity = activity;
    }

    public Void then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        Api_COMMON_ParamEntity_ArrayResp feeResp = task.getResult();
        // Only a null response or a null list shows the error toast.
        if (feeResp != null && feeResp.value != null) {
            // An empty list, or an item with an empty value, keeps the label's current text and
            // shows no toast.
            if (feeResp.value.size() > 0) {
                Api_COMMON_ParamEntity licenseBonus = feeResp.value.get(0);
                if (licenseBonus != null && !CommonUtils.isEmpty(licenseBonus.value)) {
                    TextView licenseStatus = (TextView) activity.findViewById(R.id.license_status_textview);
                    // Example: a value of "50" shows "奖励50U币".
                    licenseStatus.setText("奖励" + licenseBonus.value + "U币");
                }
            }
        } else {
            activity.showToast(R.string.connect_server_error);
        }
        return null;
    }
}
