/*
 * Dialog button handler that updates the held order on a background thread through
 * UpdateOrderTask2. It then passes the outcome to OrderUpdateCallback2 on the UI thread.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import bolts.Task;

class ConfirmOrderClickListener implements DialogInterface.OnClickListener {
	final MyServiceActivity activity;
	final Api_ORDER_OrderEntity order;
	ConfirmOrderClickListener(MyServiceActivity activity,
			final Api_ORDER_OrderEntity order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// continueWith runs the callback whether or not the background call completes normally, so
		// the callback always gets to react.
		Task
				.call(new UpdateOrderTask2(ConfirmOrderClickListener.this),
						Task.BACKGROUND_EXECUTOR)
				.continueWith(new OrderUpdateCallback2(ConfirmOrderClickListener.this),
						Task.UI_THREAD_EXECUTOR);

	}
}
