/*
 * When the home tab is clicked, broadcasts "homeBroadcastAction" with selectTab set to -1. Any tab
 * change is left to whichever receiver listens for that action.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class HomeTabClickListener implements View.OnClickListener{
	final PatientActivity activity;
	HomeTabClickListener(PatientActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setAction("homeBroadcastAction");
		intent.putExtra("selectTab", -1);
		activity.sendBroadcast(intent);
	}
	
}
