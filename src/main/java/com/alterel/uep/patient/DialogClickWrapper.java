/*
 * Adapts a view click to a DialogInterface listener by forwarding the fragment's alert dialog and
 * the stored button id, then dismisses that dialog.
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;
import android.view.View;

class DialogClickWrapper implements View.OnClickListener {
    final DialogInterface.OnClickListener listener;
    final int which;
    final BaseFragment dialog;
    public void onClick(View arg0) {
        // A null listener is allowed; the click then only dismisses.
        if (listener != null) {
            listener.onClick(dialog.alertDialog, which);
        }
        dialog.alertDialog.dismiss();
    }
    DialogClickWrapper(BaseFragment dialog, DialogInterface.OnClickListener listener, int which) {
        super();
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }
}
