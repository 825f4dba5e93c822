/*
 * Ends InvitMobileUserResultActivity with RESULT_OK on click. setResult runs before finish so the
 * caller receives the OK code.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.view.View;

class ResultOkClickListener implements View.OnClickListener {
	final InvitMobileUserResultActivity activity;
	
	ResultOkClickListener(InvitMobileUserResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
