/*
 * Finishes FeedBackActivity when its cancel view is clicked, closing the feedback screen.
 */
package com.alterel.uep.activity;

import android.view.View;

class FeedBackCancelListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedBackCancelListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
