/*
 * Finishes the corporation activity when the bound view is clicked, closing that screen.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseCorpClickListener implements View.OnClickListener {
	final MyCorpActivity activity;
	
	CloseCorpClickListener(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	    activity.finish();
	}
}
