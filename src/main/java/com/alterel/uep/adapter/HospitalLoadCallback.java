package com.alterel.uep.adapter;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class HospitalLoadCallback implements Continuation {
	final FriendInviteAdapter outer;
	final TextView hospitalView;

	HospitalLoadCallback(FriendInviteAdapter outer, TextView hospitalView) {
		this.outer = outer;
		this.hospitalView = hospitalView;
	}

	@Override
	public Object then(Task task) {
		return showHospital(task);
	}

	/**
	 * Writes the loaded doctor's hospital into the row's view. Needs a non-null doctor with a
	 * dbEntity.
	 */
	public Void showHospital(Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity doctor = task.getResult();
		hospitalView.setText(doctor.dbEntity.hospital);
		return null;
	}
}
