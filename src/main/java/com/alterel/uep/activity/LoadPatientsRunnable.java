/*
 * Re-shows the activity's current tab by passing currentTab to showTab.
 */
package com.alterel.uep.activity;

class LoadPatientsRunnable implements Runnable {
	final PatientActivity activity;

	LoadPatientsRunnable(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showTab(activity.currentTab);
	}
}
