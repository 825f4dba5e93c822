/*
 * Finishes NewFriendActivity on click, closing the new-friend screen without further checks.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener{

	final NewFriendActivity activity;
	CloseClickListener(NewFriendActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
