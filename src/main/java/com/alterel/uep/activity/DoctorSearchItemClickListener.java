/*
 * Returns the tapped search result to the caller as a one-element "userIds" long array and closes
 * the search screen.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

class DoctorSearchItemClickListener implements AdapterView.OnItemClickListener {
	final DoctorSearchActivity activity;

	DoctorSearchItemClickListener(DoctorSearchActivity doctorsearchactivity) {
		activity = doctorsearchactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		// The click position indexes activity.results directly, the same list DoctorSearchAdapter
		// draws from.
		Api_DOCTOR_DoctorBasicEntity doctorbasicentity = (Api_DOCTOR_DoctorBasicEntity) activity.results.get(i);
		// A null entry leaves the screen open with no result set.
		if (doctorbasicentity != null) {
			long al[] = { doctorbasicentity.id };
			Intent intent = new Intent();
			intent.putExtra("userIds", al);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
