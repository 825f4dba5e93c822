/*
 * Click handler that finishes the refund activity it holds, whichever view was clicked.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

class RefundFinishListener implements OnClickListener {
	final RefundingMoneyActivity activity;

	RefundFinishListener(RefundingMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
