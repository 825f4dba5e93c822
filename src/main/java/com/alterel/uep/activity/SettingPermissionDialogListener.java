/*
 * Confirm action of the permission-fix prompt: it starts the app settings intent built by
 * CacheDateUtils and ignores the dialog and button arguments.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.util.CacheDateUtils;

class SettingPermissionDialogListener implements DialogInterface.OnClickListener {
	   final SettingPermissionFixListener parent;

	   SettingPermissionDialogListener(SettingPermissionFixListener listener) {
	      super();
	      this.parent = listener;
	   }

	   @Override
	   public void onClick(DialogInterface ignore, int id) {
		   parent.activity.startActivity(CacheDateUtils.getAppSettingsIntent(parent.activity));
	   }
	}
