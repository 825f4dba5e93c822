/*
 * Background callable that calls OrderService.processOrder with the fixed first argument 12, the
 * listener's order id, and null or 0L for the rest. It returns the update result, which
 * OrderUpdateCallback2 checks for null.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import java.util.concurrent.Callable;

class UpdateOrderTask2 implements Callable {
	final ConfirmOrderClickListener clickListener;

	UpdateOrderTask2(ConfirmOrderClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public Object call() {
		return updateOrderStatus();
	}

	public Api_ORDER_UpdateOrderResData updateOrderStatus() {
		Api_ORDER_UpdateOrderResData result = OrderService.getInstance()
				.processOrder(12,
						clickListener.order.id, null, 0L, null);
		return result;
	}
}
