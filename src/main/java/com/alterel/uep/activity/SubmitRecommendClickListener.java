/*
 * Validates the recommendation form before sending the transfer request. Checks run in order: a
 * patient must be chosen, then a doctor id other than 0, then a non-empty reason; the first failed
 * check shows its toast and stops. On success the reason is kept in transferReason, a progress
 * dialog appears and the screen fetches the transfer request.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_TransferTreatment;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class SubmitRecommendClickListener implements View.OnClickListener {
    final PatientDetailRecommendation activity;

    SubmitRecommendClickListener(PatientDetailRecommendation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.patientEntity == null) {
            activity.showToast(R.string.choice_recommend_patient);
        } else if (activity.doctorId == 0L) {
            activity.showToast(R.string.reminder_choose_doctor);
        } else {
            activity.transferReason = activity.commentEdit.getText().toString();
            if (CommonUtils.isEmpty(activity.transferReason)) {
                activity.showToast(R.string.input_recommend_content);
            } else {
                activity.showProgressDlg();
                activity.getContent(Doctor_TransferTreatment.class.getName());
            }
        }
    }
}
