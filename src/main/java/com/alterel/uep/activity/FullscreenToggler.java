/*
 * Applies or clears full-screen window state on WebViewActivity when full screen is toggled.
 * Entering sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and switches the system bars to
 * low-profile mode; leaving clears both flags and restores visible system UI.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.WindowManager;

import com.alterel.uep.view.FullscreenListener;

class FullscreenToggler implements FullscreenListener {
	final WebViewActivity activity;
	
	FullscreenToggler(WebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onFullscreenToggled(boolean toggledToFullscreen) {
		try {
			if (toggledToFullscreen) {
				WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
				attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				activity.getWindow().setAttributes(attrs);
				// setSystemUiVisibility is available from API 14, so older devices get only the
				// window flags.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
				}
			}

			else {
				WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				activity.getWindow().setAttributes(attrs);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
				}
			}
		}
		
		catch(Exception ignored) {
			// Any exception while changing window state is swallowed, leaving the window as it was
			// at that point.
			;
		}

	}
}
