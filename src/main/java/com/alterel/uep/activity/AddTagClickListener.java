/*
 * Guards the add-tag button on the tag screen: it refuses once the loaded label list already holds
 * 20 entries, and otherwise opens a text-input dialog whose confirm step goes to
 * NewTagConfirmListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class AddTagClickListener implements View.OnClickListener {
    final PatientDetailTag tag;

    AddTagClickListener(PatientDetailTag tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // A null labelsResp means no labels are loaded, so the limit check is skipped and the
        // dialog opens; with exactly 20 labels, 20 >= 20 shows the toast instead.
        if (tag.labelsResp != null && (tag.labelsResp).value.size() >= 20) {
            tag.showToast("自定义标签不能超过20个");
        } else {
            tag.showAlertEditDlg(R.string.add_tag, R.string.cancel, null,
                    R.string.confirm, new NewTagConfirmListener(this), false);
        }
    }
}
