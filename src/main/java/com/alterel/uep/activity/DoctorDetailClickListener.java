/*
 * Opens DoctorDetailActivity for the doctor on an order, passing the doctor's userId as "id".
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	final Api_PRODUCT_DoctorBasicEntity doctor;
	
	DoctorDetailClickListener(OrderDetailActivity activity, Api_PRODUCT_DoctorBasicEntity doctor){
		this.activity=activity;
		this.doctor=doctor;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				DoctorDetailActivity.class);
		intent.putExtra("id",
				doctor.userId);
		// Adds actionType "self" only when MainApplication holds a doctor entity whose dbEntity.id
		// equals the target userId. The null check runs first, so a missing entity simply opens
		// the normal view.
		if (MainApplication.getInstance().getDoctorEntity() != null
				&& MainApplication
						.getInstance()
						.getDoctorEntity().dbEntity.id == doctor.userId) {
			intent.putExtra("actionType", "self");
		}
		activity.startActivity(intent);
	}

}
