/*
 * Button handler for an input dialog. It passes the dialog, its which code and the EditText to the
 * callback's onConfirm, so the callback reads the typed text itself. It then closes the dialog.
 */
package com.alterel.uep.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alterel.uep.callback.InputDialogCallback;

class EditRightClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final InputDialogCallback callback;
    private final Dialog dialog;
    private final int which;
    private final EditText text;

    EditRightClickListener(BaseActivity activity, InputDialogCallback callback, Dialog dialog, int which, EditText text) {
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
        this.which = which;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onConfirm(this.dialog, this.which, this.text);
        }
        // Dismissal runs whether or not a callback was given, so the dialog closes on every press.
        dialog.dismiss();
    }
}
