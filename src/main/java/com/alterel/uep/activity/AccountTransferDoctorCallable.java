/*
 * Looks up cached doctor info for the activity's userId when run as a Callable, so the lookup can
 * run as a background task. call simply returns what loadDoctor gives.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class AccountTransferDoctorCallable implements Callable {
	
	AccountTransferActivity activity;
	
	AccountTransferDoctorCallable(AccountTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object call() {
		return loadDoctor();
	}
	
	public Api_DOCTOR_DoctorEntity loadDoctor() {
		// userId is read from the activity when the callable runs, not when it is built.
		return DoctorService.getInstance().getCachedDoctorInfo(activity.userId);
	}

}
