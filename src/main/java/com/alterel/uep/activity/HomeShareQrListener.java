/*
 * Shows a two-item share menu for the doctor's QR code. The same options array goes to both the
 * menu and HomeShareChoiceCallback, whose string comparison depends on it.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.view.PopupMenus;

class HomeShareQrListener implements View.OnClickListener {

	final HomeActivity activity;
	final Api_DOCTOR_DoctorEntity entity;
	
	HomeShareQrListener(HomeActivity activity,Api_DOCTOR_DoctorEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}
	
	public void onClick(View v) {
		final String[] options = new String[] {"微信好友","微信朋友圈"};
		PopupMenus.showStringMenu(activity,
				options, 
				new HomeShareChoiceCallback(this,options));		
	}

}
