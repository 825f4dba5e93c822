/*
 * Finishes ConsultTemplateActivity on any tap of the view this listener is attached to.
 */
package com.alterel.uep.activity;

import android.view.View;

class ConsultTemplateCloseListener implements View.OnClickListener {
	final ConsultTemplateActivity activity;
	
	ConsultTemplateCloseListener(ConsultTemplateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
