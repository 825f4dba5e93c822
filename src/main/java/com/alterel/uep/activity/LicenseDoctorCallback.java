/*
 * Continuation for a task that yields the current doctor. It closes the license screen once the
 * task produced a non-null doctor and otherwise leaves it open; then() only forwards to the typed
 * handler.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

class LicenseDoctorCallback implements Continuation {
	final DoctorLicenseActivity activity;

	LicenseDoctorCallback(DoctorLicenseActivity doctorlicenseactivity) {
		activity = doctorlicenseactivity;
	}

	public Void handleResult(Task<Api_DOCTOR_DoctorEntity> task) {
		if (task.getResult() != null) {
			activity.finish();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object then(Task task) {
		return handleResult(task);
	}
}
