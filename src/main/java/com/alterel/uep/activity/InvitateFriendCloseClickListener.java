/*
 * Closes InvitateFriendListActivity on click by finishing it. No result is set.
 */
package com.alterel.uep.activity;

import android.view.View;

class InvitateFriendCloseClickListener implements View.OnClickListener {
	final InvitateFriendListActivity activity;
	
	InvitateFriendCloseClickListener(InvitateFriendListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
