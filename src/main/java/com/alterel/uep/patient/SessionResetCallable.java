/*
 * Fetches the current doctor through DoctorService in the background when none is cached, before
 * SwitchRefreshContinuation sets up the friend switch; returns null.
 */
package com.alterel.uep.patient;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class SessionResetCallable implements Callable {
	final PatientListFragment fragment;
	
	SessionResetCallable(PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public Object call() {
		return resetSession();
	}
	
	public Void resetSession(){
		DoctorService.getInstance().fetchCurrentDoctor();
		return null;
	}
}
