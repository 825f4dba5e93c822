/*
 * Shows an alert inviting the doctor to send in questionnaires already in use so they can be
 * customized. The cancel button has no handler, and the contact button is handled by
 * VisitListChatDialogListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class VisitListSuggestListener implements View.OnClickListener {
    final VisitListActivity activity;
    VisitListSuggestListener(VisitListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.showAlertDlg(
                "尊敬的医生，如果您目前有在用的调查表（如：生活质量调查表，不良反应调查表），您可以把文档发送到feedback@mail.example我们会定制到您的app帐户中（只有您本人可以使用）",
                0,
                R.string.cancel,
                null,
                R.string.contract_ue,
                new VisitListChatDialogListener(this),
                false);
    }
}
