/*
 * Dialog button handler that only dismisses the AlertDialog passed in at construction and does
 * nothing else.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;

class SettingDialogCancelListener implements View.OnClickListener {

   final SettingActivity activity;
   final AlertDialog dialog;
   SettingDialogCancelListener(SettingActivity activity, AlertDialog dialog) {
      super();
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
   }
}
