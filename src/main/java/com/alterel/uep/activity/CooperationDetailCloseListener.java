/*
 * Finishes CooperationDetailActivity whenever the view this listener is set on is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationDetailCloseListener implements View.OnClickListener {
	final CooperationDetailActivity activity;
	
	CooperationDetailCloseListener(CooperationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
