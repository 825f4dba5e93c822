package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

/**
 * After the doctor entity is refreshed, closes the license screen if a result exists.
 */
class LicenseDoctorCallback implements a.j {
	final DoctorLicenseActivity activity;

	LicenseDoctorCallback(DoctorLicenseActivity doctorlicenseactivity) {
		activity = doctorlicenseactivity;
	}

	public Void handleResult(a.k<Api_DOCTOR_DoctorEntity> taskrunner) {
		// If no entity came back, the screen stays open.
		if (taskrunner.c() != null) {
			activity.finish();
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object a(a.k taskrunner) {
		return handleResult(taskrunner);
	}
}
