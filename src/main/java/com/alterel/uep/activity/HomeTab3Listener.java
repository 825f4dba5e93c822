/*
 * Broadcasts homeBroadcastAction asking for tab 3; unlike HomePatientTabListener, it sends this
 * for every user.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class HomeTab3Listener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeTab3Listener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent i = new Intent();
		i.setAction("homeBroadcastAction");
		i.putExtra("selectTab", 3);
		activity.sendBroadcast(i);
	}
}
