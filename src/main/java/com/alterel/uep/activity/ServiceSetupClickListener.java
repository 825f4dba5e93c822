package com.alterel.uep.activity;

import android.view.View;

import task.TaskRunner;

/**
 * Runs HelpServiceTask in the background and passes its result to HelpUrlCallback on the UI
 * thread.
 */
class ServiceSetupClickListener implements
		View.OnClickListener {
	final MyServiceSettingActivity activity;
	ServiceSetupClickListener(MyServiceSettingActivity activity) {
		this.activity = activity;                                     
	}
	@Override
	public void onClick(View v) {
		TaskRunner
        .run(new HelpServiceTask(ServiceSetupClickListener.this),
                TaskRunner.BACKGROUND_EXECUTOR)
        .then(new HelpUrlCallback(ServiceSetupClickListener.this),
                TaskRunner.UI_EXECUTOR);
	}
}
