/*
 * When posted, refreshes the new-patient tip on PatientActivityV2, which it reaches through the
 * page listener.
 */
package com.alterel.uep.activity;

class DelayedRefreshRunnable implements Runnable {
	
	private final PatientPageChangeListener pageListener;
	
	DelayedRefreshRunnable(PatientPageChangeListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	public void run() {
		pageListener.patientActivity.refreshTip();
	}
}
