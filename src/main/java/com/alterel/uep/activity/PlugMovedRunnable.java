/*
 * Runnable that shows a toast saying the plugin moved into the "more" section, then forces a
 * refresh of the Doctor_GetDrPlug cache.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Doctor_GetDrPlug;

class PlugMovedRunnable implements Runnable {
	final HomeActivity activity;
	
	PlugMovedRunnable(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showToast("插件已经移动到更多里面");
		activity.getCacheRefresh(Doctor_GetDrPlug.class.getName());
	}
}
