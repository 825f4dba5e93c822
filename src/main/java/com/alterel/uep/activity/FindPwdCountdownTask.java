/*
 * Timer task that hands each tick to activity.handler, so the button updates run on the handler's
 * thread rather than on the Timer thread.
 */
package com.alterel.uep.activity;

import java.util.TimerTask;

class FindPwdCountdownTask extends TimerTask {

	final FindPwdActivity activity;
	
	FindPwdCountdownTask(FindPwdActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		this.activity.handler.post(new FindPwdCountdownRunnable(this));
	}
}
