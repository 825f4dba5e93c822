/*
 * Validates the text typed into the new-label dialog and starts the create request. Empty input
 * and input longer than 10 characters only show a toast; anything from 1 to 10 characters shows a
 * progress dialog and asks the tag screen to fetch the create-label request with the text as its
 * argument.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alterel.uep.callback.InputDialogCallback;
import com.alterel.uep.client.api.request.Doctor_CreatePatientLabel;
import com.alterel.uep.util.CommonUtils;

class NewTagConfirmListener implements InputDialogCallback {
    final AddTagClickListener addTagClick;

    NewTagConfirmListener(AddTagClickListener addTagClick) {
        this.addTagClick = addTagClick;
    }

    @Override
    public void onConfirm(DialogInterface dialog, int which,
            EditText editText) {
        String str = editText.getText().toString();
        if (!CommonUtils.isEmpty(str)) {
            // Length counts UTF-16 chars, so an eleven-letter name like abcdefghijk is refused
            // while ten letters pass.
            if (str.length() > 10)
                addTagClick.tag.showToast("标签不能超过10个字符");
            else {
                addTagClick.tag.showProgressDlg();
                addTagClick.tag.getContent(Doctor_CreatePatientLabel.class.getName(), str);
            }
        } else {
            addTagClick.tag.showToast("您没有输入内容");
        }
    }
}
