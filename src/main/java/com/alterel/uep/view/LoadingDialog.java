package com.alterel.uep.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message, shown by BaseActivity and BaseFragment while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        // Only the message is set; showing and dismissing are up to the caller.
        setMessage(message);
    }
}
