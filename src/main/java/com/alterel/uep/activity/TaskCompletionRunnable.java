/*
 * Finishes a background request on behalf of an activity: it may warn about lost connectivity,
 * then always hands the request and its arguments to the activity's TaskListener.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

public class TaskCompletionRunnable implements Runnable {
	final BaseActivity activity;
	private String[] params = null;
	private BaseRequest request = null;
	
	public TaskCompletionRunnable(BaseActivity activity, BaseRequest request, String[] params) {
		this.activity = activity;
		this.request = request;
		this.params = params;
	}

	@Override
	public void run() {
		// Warns only when the request got no response and the network is down; a server-side
		// failure with the network up stays silent here.
		if (this.request != null && this.request.getResponse() == null
				&& !CommonUtils.isNetworkAvailable(this.activity)) {
			//网络连接错误
			long now = System.currentTimeMillis();
			// Limits the toast to once every 60000 ms through the shared static sessionStart, e.g.
			// a second failure 30 s after the last toast shows nothing.
			if ((now - MainApplication.sessionStart) > 60000) {
				activity.showToast(R.string.network_error);
				MainApplication.sessionStart = now;
			}
		}
		// Runs whether or not the toast fired, so the listener must handle a null response itself.
		activity._taskListener.taskComplete(this.request, this.params);
	}

}
