/*
 * Broadcasts homeBroadcastAction with selectTab -1 from any Activity, unlike the other tab
 * listeners here, which need a HomeActivity.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class HomeResetTabListener implements View.OnClickListener {

	final Activity activity;
	
	HomeResetTabListener(Activity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent i = new Intent();
		i.setAction("homeBroadcastAction");
		i.putExtra("selectTab", -1);
		activity.sendBroadcast(i);
	}
}
