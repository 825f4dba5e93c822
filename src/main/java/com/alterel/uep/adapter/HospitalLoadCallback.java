package com.alterel.uep.adapter;

import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class HospitalLoadCallback implements a.j {
	final FriendInviteAdapter outer;
	final TextView hospitalView;

	HospitalLoadCallback(FriendInviteAdapter outer, TextView hospitalView) {
		this.outer = outer;
		this.hospitalView = hospitalView;
	}

	@Override
	public Object a(a.k task) {
		return showHospital(task);
	}

	/**
	 * Writes the loaded doctor's hospital into the row's view. Needs a non-null doctor with a
	 * dbEntity.
	 */
	public Void showHospital(a.k<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity doctor = task.c();
		hospitalView.setText(doctor.dbEntity.hospital);
		return null;
	}
}
