/*
 * Share button handler: with no stored user token it opens MainActivity and finishes the web view,
 * otherwise it shows the activity's share menu.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.SharedDataStore;

class ShareButtonListener implements View.OnClickListener{
	final WebViewActivity activity;
	
	ShareButtonListener(WebViewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only null counts as signed out; an empty token still reaches the share menu.
		if (SharedDataStore.getInstance().getUserToken() == null) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.shareTopMenu();
		}
	}
}
