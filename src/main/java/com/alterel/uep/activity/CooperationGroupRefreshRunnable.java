/*
 * Calls refreshInviteTip on CooperationGroupActivity when run, so that call can be queued as a
 * Runnable.
 */
package com.alterel.uep.activity;

class CooperationGroupRefreshRunnable implements Runnable {
	final CooperationGroupActivity activity;
	
	CooperationGroupRefreshRunnable(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshInviteTip();
	}

}
