/*
 * Looks up cached doctor info for one doctor id when run as a Callable, returning it through call
 * so it can be used as a background task.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class ChatDoctorLoadCallable implements Callable {
		
	ChatListActivity activity;
	long doctorId;
	
	ChatDoctorLoadCallable(ChatListActivity activity, long doctorId) {
		this.activity = activity;
		// doctorId is fixed here at construction, while the other loaders read the activity's
		// fields when they run.
		this.doctorId = doctorId;
	}

	@Override
	public Object call() {
		return loadDoctor();
	}
	
	public Api_DOCTOR_DoctorEntity loadDoctor() {
		return DoctorService.getInstance().getCachedDoctorInfo(doctorId);
	}
	
}
