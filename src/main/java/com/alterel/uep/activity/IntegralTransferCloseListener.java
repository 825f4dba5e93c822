/*
 * Finishes CooperationIntegralTransferActivity whenever the view this listener is set on is
 * tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class IntegralTransferCloseListener implements View.OnClickListener {
	final CooperationIntegralTransferActivity activity;
	
	IntegralTransferCloseListener(CooperationIntegralTransferActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
