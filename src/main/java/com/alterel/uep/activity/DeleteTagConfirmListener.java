/*
 * Runs when the delete dialog is confirmed: it shows a progress dialog and asks the tag screen to
 * fetch the delete-label request, passing the label id as a string, so id 42 becomes "42".
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Doctor_DeletePatientLable;
import com.alterel.uep.doctor.R;

class DeleteTagConfirmListener implements DialogInterface.OnClickListener {
    final DeleteTagClickListener parent;

    DeleteTagConfirmListener(DeleteTagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int which) {
        parent.tag.showProgressDlg(R.string.delete_tag_msg);
        parent.tag.getContent(Doctor_DeletePatientLable.class.getName(), "" + parent.label.id);
    }
}
