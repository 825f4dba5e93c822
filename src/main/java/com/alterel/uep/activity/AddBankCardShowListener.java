/*
 * Click handler that makes the activity's add button visible; it only ever shows the button and
 * never hides it again.
 */
package com.alterel.uep.activity;

import android.view.View;

class AddBankCardShowListener implements View.OnClickListener {

	final AddBankCardActivity activity;
	
	AddBankCardShowListener(AddBankCardActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.addButton.setVisibility(View.VISIBLE);
	}

}
