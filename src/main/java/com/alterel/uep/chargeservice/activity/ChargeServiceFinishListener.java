/*
 * Click handler that finishes the charge-service activity it holds, whichever view was clicked.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ChargeServiceFinishListener implements OnClickListener {
	final ChargeServiceActivity activity;

	ChargeServiceFinishListener(ChargeServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
