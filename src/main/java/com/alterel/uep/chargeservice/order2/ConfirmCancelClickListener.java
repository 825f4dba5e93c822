package com.alterel.uep.chargeservice.order2;

import a.k;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

/**
 * Confirm button of the "called the patient" dialog. It updates the order in the background and
 * then refreshes the list.
 */
class ConfirmCancelClickListener implements DialogInterface.OnClickListener {

	final OrderListFragment fragment;
	final Api_ORDER_OrderEntity orderEntity;

	ConfirmCancelClickListener(OrderListFragment fragment, Api_ORDER_OrderEntity orderEntity) {
		this.fragment = fragment;
		this.orderEntity = orderEntity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		k.a(new UpdateOrderTask(this), k.a_3)
			.a(new UpdateOrderCallback(this), k.b);
	}

}
