/*
 * Starts RefuseDescActivity with the current order's id as the "orderId" extra; unlike the refund
 * flow it sends no price, and the detail screen stays open.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.chargeservice.activity.RefuseDescActivity;

class RefuseOrderClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	RefuseOrderClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailActivity,RefuseDescActivity.class);
        intent.putExtra("orderId", detailActivity.order.id);
        detailActivity.startActivity(intent);					    
	}
	
}
