/*
 * Opens RefundingMoneyActivity for the detail screen's current order, passing its id as "orderId"
 * and its total payment as "price". The detail activity's order must already be set, because both
 * values are read from it.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.chargeservice.activity.RefundingMoneyActivity;

class RefundOrderClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	RefundOrderClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailActivity,RefundingMoneyActivity.class);
	    intent.putExtra("orderId", detailActivity.order.id);
	    intent.putExtra("price", detailActivity.order.totalPayment);
	    detailActivity.startActivity(intent);
	}
	
}
