/*
 * Click handler that only dismisses the AlertDialog it was built with. The stored activity is kept
 * as a field but not used here.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainTabActivity activity;
    final AlertDialog dialog;

    DialogDismissListener(MainTabActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
