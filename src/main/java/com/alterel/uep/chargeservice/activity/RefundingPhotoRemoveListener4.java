/*
 * Removes one photo from the refund screen's photos when its delete control is tapped, then writes
 * a debug log line.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.alterel.uep.client.logger.DebugLogCat;

/**
 * Removes the photo at a fixed index; the index goes stale if an earlier photo is removed first.
 */
class RefundingPhotoRemoveListener4 implements OnClickListener {
	final RefundingMoneyActivity activity;
	/**
	 * Set once at construction and passed unchanged to removePhoto.
	 */
	final int index;

	RefundingPhotoRemoveListener4(RefundingMoneyActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.removePhoto(index);
		DebugLogCat.LogDbg("DBG", "TextView has been clicked");
	}

}
