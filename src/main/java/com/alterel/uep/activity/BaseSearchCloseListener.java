/*
 * Click handler that finishes the owning search activity, closing the screen; it holds only that
 * activity reference.
 */
package com.alterel.uep.activity;

import android.view.View;

class BaseSearchCloseListener implements View.OnClickListener {
	final BaseSearchActivity activity;
	
	BaseSearchCloseListener(BaseSearchActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
