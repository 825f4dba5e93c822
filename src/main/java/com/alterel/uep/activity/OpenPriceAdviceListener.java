/*
 * Opens the service price advice screen in call-service mode and waits for its result under
 * request code 1000, delivered to the activity's onActivityResult.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class OpenPriceAdviceListener implements View.OnClickListener {
	final CallServiceSettingActivity activity;
	
	OpenPriceAdviceListener(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, ServicePriceAdviceActivity.class);
		intent.putExtra("actionType", ServicePriceAdviceActivity.callServiceType);
		this.activity.startActivityForResult(intent, 1000);
	}

}
