/*
 * Jumps from the registration detail screen to the main tab screen without finishing the current
 * activity or passing any data.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class RegisterDetailMainClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailMainClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainTabActivity.class));
	}
}
