/*
 * Asks for confirmation before a label is removed: the tap builds a prompt ending with the label's
 * name and shows a cancel/confirm dialog, whose confirm button runs DeleteTagConfirmListener with
 * this listener as its source of tag and label.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.doctor.R;

class DeleteTagClickListener implements View.OnClickListener {
    final PatientDetailTag tag;
    final Api_DOCTOR_PatientLabelEntity label;

    DeleteTagClickListener(PatientDetailTag tag, Api_DOCTOR_PatientLabelEntity label) {
        this.tag = tag;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        String str = "确认删除标签" + label.labelName;
        tag.showAlertDlg2(str, 0, R.string.cancel, null, R.string.confirm, new DeleteTagConfirmListener(this), false);
    }
}
