/*
 * Receives the doctor and patient loaded for one invite row and posts InviteTextRunnable to the
 * activity's handler, so the row's avatar and title are set on that handler's thread. The row's
 * views are stored with it, so each invite row gets its own callback instance and its own result.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.cache.DoctorPatientCallback;

class InviteDoctorCallback implements DoctorPatientCallback {
	final InviteListRunnable parent;
	final RoundImageView headView;
	final TextView titleView;
	
	InviteDoctorCallback(InviteListRunnable parent, RoundImageView headView, TextView titleView){
		this.parent = parent;
		this.headView = headView;
		this.titleView = titleView;
	}
	
	@Override
	public void onDoctorPatientLoaded(final Api_DOCTOR_DoctorEntity doctor,
			final Api_DOCTOR_PatientBasicEntity patient) {
		parent.activity.handler.post(new InviteTextRunnable(this,doctor, patient));
	}
}
