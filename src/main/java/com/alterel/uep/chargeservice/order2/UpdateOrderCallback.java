/*
 * Reacts on the UI thread to the order update: a non-null result reloads the list from page 1,
 * while null shows a failure toast.
 */
package com.alterel.uep.chargeservice.order2;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

class UpdateOrderCallback implements Continuation<Api_ORDER_UpdateOrderResData, Object> {

	final ConfirmCancelClickListener clickListener;

	UpdateOrderCallback(ConfirmCancelClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public Object then(Task<Api_ORDER_UpdateOrderResData> asyncTask)
	{
		Api_ORDER_UpdateOrderResData result = (Api_ORDER_UpdateOrderResData)asyncTask.getResult();
		if (result != null) {
			clickListener.fragment.showLoading();
			// Resetting to page 1 makes the next response replace the list instead of appending to
			// it, as long as no load-more is in progress.
			clickListener.fragment.currentPage = 1;
			clickListener.fragment.getContent(new String[]{Order_GetOrdersByDr.class.getName()});
		} else {
			clickListener.fragment.showToast("订单状态更新失败");
		}

		return null;
	}

}
