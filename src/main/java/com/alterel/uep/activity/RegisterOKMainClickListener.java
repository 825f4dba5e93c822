/*
 * Opens the main tab screen from the registration-complete screen; the current activity stays on
 * the back stack because it is not finished.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class RegisterOKMainClickListener implements View.OnClickListener {

	final RegisterOKActivity activity;

	RegisterOKMainClickListener(RegisterOKActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity, MainTabActivity.class));
	}
}
