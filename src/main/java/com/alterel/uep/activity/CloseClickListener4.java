/*
 * Click handler that closes the status screen by finishing the MyStatusActivity it was built with.
 */
package com.alterel.uep.activity;

import android.view.View;

class CloseClickListener4 implements View.OnClickListener {
	final MyStatusActivity activity;
	
	CloseClickListener4(MyStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
