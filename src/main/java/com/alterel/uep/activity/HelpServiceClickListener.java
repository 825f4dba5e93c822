package com.alterel.uep.activity;

import android.view.View;

import task.TaskRunner;

/**
 * Loads the help page URL from server parameters in the background, then opens it on the UI
 * thread.
 */
class HelpServiceClickListener implements View.OnClickListener {
	final MyServiceActivity activity;
	HelpServiceClickListener(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		TaskRunner
				.run(new FetchHelpParamsTask(HelpServiceClickListener.this),
						TaskRunner.BACKGROUND_EXECUTOR)
				.then(new HelpServiceUrlCallback(HelpServiceClickListener.this),
						TaskRunner.UI_EXECUTOR);
	}
}
