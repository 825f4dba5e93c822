/*
 * Dialog button listener that finishes FeedBackActivity whichever button it is attached to, since
 * which is ignored.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class FeedBackDialogOkListener implements DialogInterface.OnClickListener {

	final FeedBackActivity activity;

	FeedBackDialogOkListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
