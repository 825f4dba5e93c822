/*
 * Click handler that hides the QR code overlay, undoing HomeShowPanelListener and
 * HomeShowOverlayListener.
 */
package com.alterel.uep.activity;

import android.view.View;

class HomeHidePanelListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeHidePanelListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.qrcodeView.setVisibility(View.GONE);
	}
	
}
