/*
 * Delete button handler that asks for confirmation before deleting an opinion; only its confirm
 * button, via DeleteConfirmListener, goes on to the removal.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class DeleteOpinionClickListener implements View.OnClickListener {

    final PatientDetailAddAbstract activity;

    DeleteOpinionClickListener(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.showAlertDlg2("确定要删除本条意见吗？",0, R.string.confirm, new DeleteConfirmListener(this), R.string.cancel, null, false);
    }

}
