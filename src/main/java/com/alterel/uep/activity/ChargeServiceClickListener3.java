/*
 * Click handler that builds an Intent for ChargeServiceActivity from the held MyServiceActivity
 * and starts it with no extras.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.chargeservice.activity.ChargeServiceActivity;

class ChargeServiceClickListener3 implements View.OnClickListener {
	final MyServiceActivity activity;
	ChargeServiceClickListener3(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ChargeServiceActivity.class);
		activity.startActivity(intent);
	}
}
