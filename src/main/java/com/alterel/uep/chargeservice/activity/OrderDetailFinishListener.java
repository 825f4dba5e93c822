/*
 * Click handler that finishes the order-detail activity it holds, whichever view was clicked.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;
import android.view.View.OnClickListener;

class OrderDetailFinishListener implements OnClickListener {
	final MyOrderDetailActivity activity;

	OrderDetailFinishListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
