/*
 * Fills one invite row with the inviting doctor's avatar and a sentence naming the doctor and the
 * patient whose session is offered.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;

class InviteTextRunnable implements Runnable {
	final InviteDoctorCallback parent;
	final Api_DOCTOR_DoctorEntity doctor;
	final Api_DOCTOR_PatientBasicEntity patient;
	
	InviteTextRunnable(InviteDoctorCallback parent, Api_DOCTOR_DoctorEntity doctor, Api_DOCTOR_PatientBasicEntity patient){
		this.parent = parent;
		this.doctor = doctor;
		this.patient = patient;
	}
	
	@Override
	public void run() {
		parent.headView.loadImage(doctor.headerImageUrl);
		// Without a patient only the avatar changes and the title keeps its inflated text; the
		// doctor's name comes from its dbEntity.
		if(patient != null)
			parent.titleView.setText(doctor.dbEntity.name + "医生邀请您加入" +
					patient.name + "的查房会话"); 
	}
}
