/*
 * Click handler that shows the QR code overlay, which HomeHidePanelListener hides again.
 */
package com.alterel.uep.activity;

import android.view.View;

class HomeShowPanelListener implements View.OnClickListener {

	final HomeActivity activity;
	
	HomeShowPanelListener(HomeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.qrcodeView.setVisibility(View.VISIBLE);
	}
	
}
