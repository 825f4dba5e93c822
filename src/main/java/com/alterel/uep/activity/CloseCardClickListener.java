/*
 * Finishes the card activity when the bound view is clicked, closing that screen.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseCardClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	CloseCardClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	    activity.finish();
	}
}
