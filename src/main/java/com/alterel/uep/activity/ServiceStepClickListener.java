/*
 * Moves the service setup on according to selectType. From the service choice it saves and opens a
 * second SelectServiceActivity in service-mode selection. From the mode choice it saves and opens
 * RegisterPhotoActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class ServiceStepClickListener implements View.OnClickListener {
	
	ServiceStepClickListener(SelectServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Any other selectType does nothing. Neither branch finishes this screen, so each step
		// stays on the back stack.
		if (activity.selectType == R.string.chooseservice) {
			activity.saveSelection();
			Intent intent = new Intent(activity, SelectServiceActivity.class);
			intent.putExtra("selectType", R.string.chooseservicemode);
			activity.startActivity(intent);
		} else if (activity.selectType == R.string.chooseservicemode) {
			activity.saveSelection();
			Intent intent = new Intent(activity, RegisterPhotoActivity.class);
			activity.startActivity(intent);
		}
	}
	
	final SelectServiceActivity activity;

}
