/*
 * Removes one doctor from the consult edit screen. The entity is dropped from doctorViews and its
 * row from doctorContainer, and only then is the total price recomputed, so the new total leaves
 * that doctor out.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;

class DeleteDoctorClickListener implements View.OnClickListener {
	final ConsultEditActivity activity;
	final Api_PRODUCT_DoctorBasicEntity entity;
	final View view;
	
	DeleteDoctorClickListener(ConsultEditActivity activity, Api_PRODUCT_DoctorBasicEntity entity, View view) {
		this.activity = activity;
		this.entity = entity;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		activity.doctorViews.remove(entity);
		activity.doctorContainer.removeView(view);
		activity.updateTotalPrice();
	}

}
