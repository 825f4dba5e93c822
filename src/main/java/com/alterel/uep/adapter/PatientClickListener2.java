/*
 * Opens the patient detail screen for a session row's loaded patient, reaching the activity and
 * the patient's user id and name through the updater that installed it.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;

class PatientClickListener2 implements View.OnClickListener {
	final PatientInfoUiUpdater updater;

	PatientClickListener2(PatientInfoUiUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(updater.callback.adapter.activity,
				PatientDetailActivity.class);
		intent.putExtra("id", updater.entity.userId);
		intent.putExtra("name", updater.entity.name);
		updater.callback.adapter.activity.startActivity(intent);
	}
}
