/*
 * Pauses or resumes HomeActivity's banner auto-scroll using the "showSlide" boolean in the
 * broadcast intent, and records the flag in bannerPaused.
 */
package com.alterel.uep.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SlideBroadcastReceiver extends BroadcastReceiver {
	final HomeActivity activity;
	
	SlideBroadcastReceiver(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, such as an intent with no extras, is swallowed silently.
		try{
			activity.bannerPaused = intent.getExtras().getBoolean("showSlide");
			if(activity.bannerPaused){
				activity.bannerGallery.stopAutoScroll();
			} else {
				// Auto-scroll restarts only when more than one banner is loaded.
				if(activity.bannerAdapter != null && activity.bannerAdapter.getBannerCount() > 1){
					activity.bannerGallery.startAutoScroll();
				}
			}
		} catch(Exception ex){
			
		}
	}
}
