/*
 * Runs on the UI thread after the doctor fetch and calls updateFriendSwitch regardless of the
 * task's outcome; returns null.
 */
package com.alterel.uep.patient;

import bolts.Continuation;
import bolts.Task;

class SwitchRefreshContinuation implements Continuation {
	final PatientListFragment fragment;
	SwitchRefreshContinuation(PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public Object then(Task task) {
		return update(task);
	}
	
	public Void update(Task<Void> task){
		fragment.updateFriendSwitch();
		return null;
	}
}
