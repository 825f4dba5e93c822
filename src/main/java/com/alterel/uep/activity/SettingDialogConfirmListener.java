/*
 * Confirm button for a settings dialog: it deletes the app root directory, closes the dialog, then
 * refreshes the cache size shown.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.view.View;

import com.alterel.uep.util.CacheDateUtils;

class SettingDialogConfirmListener implements View.OnClickListener {

   final SettingActivity activity;
   final AlertDialog dialog;
   SettingDialogConfirmListener(SettingActivity activity, AlertDialog dialog) {
      super();
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
	  activity.deleteFile(CacheDateUtils.getAppRootDir(), true);
      dialog.dismiss();
      // The size is refreshed after the deletion, so it reflects the directory after the delete.
      activity.refreshCacheSize();
   }
}
