/*
 * Handles the confirm button of the call confirmation dialog. It updates the order on a background
 * thread and then handles the result on the UI thread; both steps read its two fields.
 */
package com.alterel.uep.chargeservice.order2;

import bolts.Task;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {

	final OrderListFragment fragment;
	final Api_ORDER_OrderEntity orderEntity;

	ConfirmCancelClickListener(OrderListFragment fragment, Api_ORDER_OrderEntity orderEntity) {
		this.fragment = fragment;
		this.orderEntity = orderEntity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Task.call(new UpdateOrderTask(this), Task.BACKGROUND_EXECUTOR)
			.continueWith(new UpdateOrderCallback(this), Task.UI_THREAD_EXECUTOR);
	}

}
