/*
 * Confirm handler of the refuse-reason dialog: it takes the typed reason, shows progress, and
 * passes Doctor_RefuseFriend with the request's friendReqId and the reason to getContent.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alterel.uep.client.api.request.Doctor_RefuseFriend;
import com.alterel.uep.callback.InputDialogCallback;

class RefuseReasonInputListener implements InputDialogCallback {

    final RequestRefuseClickListener outer;

    RefuseReasonInputListener(RequestRefuseClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm(DialogInterface dialog, int which,EditText editText){
        String refuseResult = editText.getText().toString();

        if(refuseResult == null){
            refuseResult = "";
        }

        outer.activity.showProgressDlg();
        // Reads entity through the outer listener, which opens this dialog only when the entity is
        // non-null and its type is neither 0 nor 4.
        outer.activity.getContent(Doctor_RefuseFriend.class.getName(), outer.entity.friendReqId + "", refuseResult);
    }
}
