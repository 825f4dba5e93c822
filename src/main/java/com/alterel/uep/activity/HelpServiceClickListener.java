/*
 * Click handler that runs FetchHelpParamsTask on a background thread and hands its response to
 * HelpServiceUrlCallback on the UI thread, which opens the help page.
 */
package com.alterel.uep.activity;

import android.view.View;

import bolts.Task;

class HelpServiceClickListener implements View.OnClickListener {
	final MyServiceActivity activity;
	HelpServiceClickListener(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Task
				.call(new FetchHelpParamsTask(HelpServiceClickListener.this),
						Task.BACKGROUND_EXECUTOR)
				.continueWith(new HelpServiceUrlCallback(HelpServiceClickListener.this),
						Task.UI_THREAD_EXECUTOR);
	}
}
