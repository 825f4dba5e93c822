/*
 * Dialog show listener that asks the input method manager to open the soft keyboard for the
 * dialog's EditText once the dialog is on screen.
 */
package com.alterel.uep.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class EditShowListener implements DialogInterface.OnShowListener {
    private final BaseActivity activity;
    private final EditText text;

    EditShowListener(BaseActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not a direct user action. Making it in onShow means
        // the text field is already attached to a visible window.
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }
}
