/*
 * Opens ConsultDetailActivity for the order's product, passing order.skuId under the extra
 * "skuId".
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.util.CommonUtils;

class ConsultDetailClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	final Api_ORDER_OrderEntity order;
	
	ConsultDetailClickListener(OrderDetailActivity activity, Api_ORDER_OrderEntity order) {
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// isDoubleClick() filters rapid repeat taps, so a quick double tap opens a single detail
		// screen instead of two.
		if(!CommonUtils.isDoubleClick()){
			Intent intent = new Intent(activity,
					ConsultDetailActivity.class);
			intent.putExtra("skuId", order.skuId);
			activity.startActivity(intent);
		}
	}

}
