/*
 * Click handler that shows the QR code overlay; it has the same effect as HomeShowPanelListener.
 */
package com.alterel.uep.activity;

import android.view.View;

class HomeShowOverlayListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeShowOverlayListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.qrcodeView.setVisibility(View.VISIBLE);
	}
	
}
