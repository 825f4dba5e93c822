/*
 * Confirm handler of the friend-request message dialog: it reads the text the doctor typed, shows
 * the progress dialog, then passes the Doctor_AddPatientFriend request name and that message to
 * getContent.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alterel.uep.client.api.request.Doctor_AddPatientFriend;
import com.alterel.uep.callback.InputDialogCallback;

class FriendMessageInputListener implements InputDialogCallback {

    final FriendRequestClickListener outer;

    FriendMessageInputListener(FriendRequestClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm(DialogInterface dialog, int which,EditText editText){
        String sendRequestMsg = editText.getText().toString();

        if(sendRequestMsg == null){
            sendRequestMsg = "";
        }

        outer.activity.showProgressDlg();
        // The message goes as the second argument after the request class name; it is empty when
        // the field was cleared.
        outer.activity.getContent(Doctor_AddPatientFriend.class.getName(), sendRequestMsg);
    }
}
