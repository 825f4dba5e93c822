/*
 * Fetches a doctor from DoctorService for the activity's doctorId. call returns loadDoctor's
 * entity as a plain Object because the Callable is raw.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;

import java.util.concurrent.Callable;

class UserManageDoctorLoader implements Callable {

	UserManageDoctorLoader(SelectUserManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return loadDoctor();
	}
	
	public Api_DOCTOR_DoctorEntity loadDoctor() {
		return DoctorService.getInstance().fetchDoctorInfo(activity.doctorId);
	}
	
	final SelectUserManageActivity activity;

}
