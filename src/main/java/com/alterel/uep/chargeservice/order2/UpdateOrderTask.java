/*
 * Sends the update for the order held by the click listener, and runs on the background executor
 * chosen in ConfirmCancelClickListener.
 */
package com.alterel.uep.chargeservice.order2;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import java.util.concurrent.Callable;

class UpdateOrderTask implements Callable<Api_ORDER_UpdateOrderResData> {

	final ConfirmCancelClickListener clickListener;

	UpdateOrderTask(ConfirmCancelClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public Api_ORDER_UpdateOrderResData call()
	{
		return updateOrderStatus();
	}

	public Api_ORDER_UpdateOrderResData updateOrderStatus() {
		// Only the order id varies here; UpdateOrderCallback treats a null return as failure.
		Api_ORDER_UpdateOrderResData result = OrderService.getInstance().processOrder(
				12,
				clickListener.orderEntity.id,
				null,
				0L,
				null);
		return result;

	}

}
