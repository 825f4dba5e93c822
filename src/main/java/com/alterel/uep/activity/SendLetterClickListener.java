/*
 * Opens the letter screen for the doctor on the detail screen, passing the id as a one-element
 * "userIds" array, the same extra shape the search screen returns.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SendLetterClickListener implements View.OnClickListener {
	final DoctorDetailActivity activity;

	SendLetterClickListener(DoctorDetailActivity doctorDetailActivity) {
		activity = doctorDetailActivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, SendLetterActivity.class);
		intent.putExtra("userIds", new long[] { activity.doctorUserId });
		activity.startActivity(intent);
	}
}
