/*
 * Shows a confirm/cancel prompt saying that app permissions such as camera and recording can be
 * fixed by hand.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class SettingPermissionFixListener implements View.OnClickListener {

   final SettingActivity activity;

   SettingPermissionFixListener(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
	      // Confirming runs SettingPermissionDialogListener, while cancel is given no listener.
	      activity.showAlertDlg2("此功能可手动修复，相机，录音，等应用权限", 0, 
	    		  R.string.confirm, new SettingPermissionDialogListener(this), R.string.cancel, null, false);
	   }
}
