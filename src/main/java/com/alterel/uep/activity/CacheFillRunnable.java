/*
 * Shows a toast for a session-cache key only when the lookup misses: args[1] is the toast text and
 * args[2] the key.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class CacheFillRunnable implements Runnable {
	final BaseFragmentActivity activity;
	final String[] args;
	
	CacheFillRunnable(BaseFragmentActivity _activity, String[] _args) {
		this.activity = _activity;
		this.args = _args;
	}

	@Override
	public void run() {
		// Both the toast and the put depend on the lookup for args[2] returning null; args needs
		// at least three entries.
		Object cached = SessionManager.getInstance().getCachedString(this.args[2]);
		if (cached == null) {
			this.activity.showToast(this.args[1]);
			SessionManager.getInstance().putCachedString(this.args[2]);
		}
	}

}
