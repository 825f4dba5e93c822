/*
 * For senior doctors only, broadcasts "homeBroadcastAction" with selectTab 4 and stores
 * patientSelectTab 1; clicks by other doctors do nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class PatientTabClickListener2 implements View.OnClickListener {
	final HomeActivity activity;
	
	PatientTabClickListener2(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(MainApplication.getInstance().isSeniorDoctor()){
			Intent intent = new Intent();
			intent.setAction("homeBroadcastAction");
			intent.putExtra("selectTab", 4);
			// Stored before sending because broadcasts are delivered later, so receivers find the
			// value already in place.
			SharedDataStore.getInstance().putValue("patientSelectTab",1);
			activity.sendBroadcast(intent);
		}
	}
}
