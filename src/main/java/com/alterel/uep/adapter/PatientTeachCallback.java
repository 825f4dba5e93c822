/*
 * Finishes the open started by PatientTeachClickListener. On the UI thread it takes the fetched
 * user file, starts ShowPatientTeachActivity with the serialized file and fixed show-mode extras,
 * and closes the progress dialog.
 */
package com.alterel.uep.adapter;

import android.app.ProgressDialog;
import android.content.Intent;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.activity.ShowPatientTeachActivity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

class PatientTeachCallback implements
        Continuation<Api_FILE_UserFileEntity, Void> {
    final PatientTeachClickListener owner;
    final ProgressDialog dialog;

    PatientTeachCallback(PatientTeachClickListener owner,
                         ProgressDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public Void then(Task<Api_FILE_UserFileEntity> task) throws Exception {
        // getResult is null if the fetch returned null or faulted. In that case no screen opens,
        // but the dialog is still dismissed.
        Api_FILE_UserFileEntity file = task.getResult();
        if (file != null) {
            Intent intent = new Intent(this.owner.owner.activity,
                    ShowPatientTeachActivity.class);
            // The file reaches the activity as the JSON text produced by serialize().
            intent.putExtra("file", file.serialize().toString());
            intent.putExtra("fromAction",
                    ShowPatientTeachActivity.FROM_CHAT);
            intent.putExtra("actionType", "show");
            this.owner.owner.activity.startActivity(intent);
        }
        this.dialog.dismiss();
        return null;
    }
}
