/*
 * Opens ChargeServiceActivity on click, using the held HomeActivity both as the intent's context
 * and to start it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.chargeservice.activity.ChargeServiceActivity;

class ChargeServiceClickListener2 implements View.OnClickListener {
	final HomeActivity activity;
	
	ChargeServiceClickListener2(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChargeServiceActivity.class);
		activity.startActivity(intent);
	}
	
}
