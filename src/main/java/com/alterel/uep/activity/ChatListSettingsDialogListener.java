/*
 * Opens the screen given by CacheDateUtils.getAppSettingsIntent when a dialog button is clicked.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.util.CacheDateUtils;

class ChatListSettingsDialogListener implements DialogInterface.OnClickListener {
	
	ChatListActivity activity;
	
	ChatListSettingsDialogListener(ChatListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is not checked, so any button of the dialog this is attached to starts the
		// settings screen.
		activity.startActivity(CacheDateUtils.getAppSettingsIntent(activity));
	}
}
