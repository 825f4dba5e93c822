/*
 * Click handler that runs HelpServiceTask on a background thread and passes its result to
 * HelpUrlCallback on the UI thread. It hands both of them this listener, from which they reach the
 * settings activity.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

class ServiceSetupClickListener implements
		View.OnClickListener {
	final MyServiceSettingActivity activity;
	ServiceSetupClickListener(MyServiceSettingActivity activity) {
		this.activity = activity;                                     
	}
	@Override
	public void onClick(View v) {
		Task
        .call(new HelpServiceTask(ServiceSetupClickListener.this),
                Task.BACKGROUND_EXECUTOR)
        .continueWith(new HelpUrlCallback(ServiceSetupClickListener.this),
                Task.UI_THREAD_EXECUTOR);
	}
}
