/*
 * Finishes CooperationGroupActivity whenever the view this listener is set on is tapped.
 */
package com.alterel.uep.activity;

import android.view.View;

class CooperationGroupCloseListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupCloseListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
