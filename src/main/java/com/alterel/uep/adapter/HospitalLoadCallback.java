package com.alterel.uep.adapter;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;

class HospitalLoadCallback implements Continuation {
	final FriendInviteAdapter outer;
	final TextView hospitalView;
	final Api_FRIEND_FriendInviteEntity invite;

	HospitalLoadCallback(FriendInviteAdapter outer, TextView hospitalView, Api_FRIEND_FriendInviteEntity invite) {
		this.outer = outer;
		this.hospitalView = hospitalView;
		this.invite = invite;
	}

	@Override
	public Object then(Task task) {
		return showHospital(task);
	}

	/**
	 * Writes the loaded doctor's hospital into the row's view while the row still shows this
	 * invite. Needs a non-null doctor with a dbEntity.
	 */
	public Void showHospital(Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity doctor = task.getResult();
		if (hospitalView.getTag() == invite)
			hospitalView.setText(doctor.dbEntity.hospital);
		return null;
	}
}
