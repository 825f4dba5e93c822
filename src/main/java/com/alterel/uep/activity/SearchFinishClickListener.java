/*
 * Closes the search screen when its view is tapped, returning to the previous activity.
 */
package com.alterel.uep.activity;

import android.view.View;

class SearchFinishClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchFinishClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
