/*
 * UI-thread continuation for the order update. A non-null result shows a progress dialog and
 * requests the order list by the Order_GetOrdersByDr class name; a null result shows a failure
 * toast instead.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import bolts.Continuation;
import bolts.Task;

class OrderUpdateCallback2 implements Continuation<Api_ORDER_UpdateOrderResData, Object> {
	final ConfirmOrderClickListener clickListener ; 
	OrderUpdateCallback2(final ConfirmOrderClickListener clickListener) {
		this.clickListener = clickListener;			                   
	}
	@Override
	public Object then(Task<Api_ORDER_UpdateOrderResData> task) {
		Api_ORDER_UpdateOrderResData result = task
				.getResult();
		// A null result is the only failure signal checked here; the task's error is never
		// inspected.
		if (result != null) {
			clickListener.activity.showProgressDlg();
			clickListener.activity
					.getContent(Order_GetOrdersByDr.class
							.getName());
		} else {
			clickListener.activity.showToast("订单状态更新失败");
		}
		return null;
	}
}
