/*
 * For senior doctors only, broadcasts a switch to tab 4 with the patient sub-tab preset to 2; for
 * other users the click does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class HomePatientTabListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomePatientTabListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (MainApplication.getInstance().isSeniorDoctor()) {			
			Intent i = new Intent();
			i.setAction("homeBroadcastAction");
			i.putExtra("selectTab", 4);
			// The sub-tab is stored before the broadcast is sent, so receivers can already read
			// it.
			SharedDataStore.getInstance().putValue("patientSelectTab",2);
			activity.sendBroadcast(i);
		}

	}	
}
