/*
 * Makes HomeActivity's QR code view visible on click. It does nothing while that view is null.
 */
package com.alterel.uep.activity;

import android.view.View;

class ShowViewClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	ShowViewClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(activity.qrcodeView != null){
			activity.qrcodeView.setVisibility(View.VISIBLE);
		}
	}	
}
