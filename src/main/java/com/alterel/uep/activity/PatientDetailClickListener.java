/*
 * Opens PatientDetailActivity for the patient on an order, passing order.userId under "id", the
 * same key DoctorDetailClickListener uses for a doctor's userId.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class PatientDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;
	final Api_ORDER_OrderEntity order;

	PatientDetailClickListener(OrderDetailActivity activity, Api_ORDER_OrderEntity order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				PatientDetailActivity.class);
		intent.putExtra("id", order.userId);
		activity.startActivity(intent);
	}
}
