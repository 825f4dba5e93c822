/*
 * Click handler that opens ServicePriceAdviceActivity with actionType set to monthServiceType,
 * using request code 1000. The settings activity receives the outcome through onActivityResult
 * with that code.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class ServicePriceClickListener implements View.OnClickListener {
	final MyServiceSettingActivity activity;
	ServicePriceClickListener(MyServiceSettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ServicePriceAdviceActivity.class);
		intent.putExtra("actionType",
				ServicePriceAdviceActivity.monthServiceType);
		activity.startActivityForResult(intent, 1000);
	}
}
