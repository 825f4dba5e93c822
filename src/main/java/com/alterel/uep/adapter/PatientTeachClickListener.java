/*
 * On tap, shows a cancelable loading dialog and fetches the user file for visitId with
 * FetchUserFileTask on the background executor. It then hands the result and the dialog to
 * PatientTeachCallback on the UI thread.
 */
package com.alterel.uep.adapter;

import android.app.ProgressDialog;
import android.view.View;

import bolts.Task;

class PatientTeachClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final long visitId;

    PatientTeachClickListener(ChatAdapter owner, long visitId) {
        this.owner = owner;
        this.visitId = visitId;
    }

    @Override
    public void onClick(View view) {
        final ProgressDialog progressDialog = new ProgressDialog(
                this.owner.activity);
        progressDialog.setMessage("正在加载...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        // The dialog is shown before the task starts, and it is dismissed only by
        // PatientTeachCallback or by the user cancelling it.
        progressDialog.show();

        Task.call(new FetchUserFileTask(this),
                Task.BACKGROUND_EXECUTOR)
                .continueWith(new PatientTeachCallback(this, progressDialog),
                        Task.UI_THREAD_EXECUTOR);
    }
}
