package com.alterel.uep.adapter;

import android.app.ProgressDialog;
import android.view.View;

class PatientTeachClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final long visitId;

    PatientTeachClickListener(ChatAdapter owner, long visitId) {
        this.owner = owner;
        this.visitId = visitId;
    }

    @Override
    public void onClick(View view) {
        // The dialog stays up until PatientTeachCallback dismisses it. That happens whether or not
        // a file comes back, and the user can also cancel it.
        final ProgressDialog progressDialog = new ProgressDialog(
                this.owner.activity);
        progressDialog.setMessage("正在加载...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.show();

        a.k.a(new FetchUserFileTask(this),
                a.k.a_3)
                .a(new PatientTeachCallback(this, progressDialog),
                        a.k.b);
    }
}
