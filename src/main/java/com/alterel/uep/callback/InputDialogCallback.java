/*
 * Callback for confirming an input dialog, handing over the dialog, the button and the text field
 * so the receiver can read the entered text.
 */
package com.alterel.uep.callback;

import android.content.DialogInterface;
import android.widget.EditText;

public interface InputDialogCallback {
	void onConfirm(DialogInterface dialog, int which, EditText editText);
}
