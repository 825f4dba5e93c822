/*
 * Confirm button of a settings dialog that logs the user out through MainApplication and then
 * dismisses the dialog; unlike SettingLogoutConfirmListener, it does not reset local data.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;

import com.alterel.uep.util.MainApplication;

class SettingExitConfirmListener implements View.OnClickListener {

   final SettingActivity activity;
   final AlertDialog dialog;
   SettingExitConfirmListener(SettingActivity activity, AlertDialog dialog) {
      super();
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      MainApplication.getInstance().logout();
      dialog.dismiss();
   }
}
