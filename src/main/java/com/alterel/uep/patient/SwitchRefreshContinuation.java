package com.alterel.uep.patient;

/**
 * Runs after SessionResetCallable completes so the doctor entity exists before the switch reads
 * it.
 */
class SwitchRefreshContinuation implements a.j {
	final PatientListFragment fragment;
	SwitchRefreshContinuation(PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public Object a(a.k k) {
		return update(k);
	}
	
	public Void update(a.k<Void> k){
		fragment.updateFriendSwitch();
		return null;
	}
}
