/*
 * Runs in the background after a friend-setting change and refetches the current doctor through
 * DoctorService so the cached entity is refreshed; it always yields null.
 */
package com.alterel.uep.patient;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class FriendSetResetCallable implements Callable {
	final PatientListFragment fragment;
	
	FriendSetResetCallable(PatientListFragment fragment){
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
