/*
 * Writes the price hint after the fee rate has been loaded: the platform fee percentage and the
 * patient's payable price derived from the typed price, hiding the hint when the rate is zero.
 */
package com.alterel.uep.activity;

import android.text.Html;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

class PriceHintCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
	final CallServiceSettingActivity activity;
	
	PriceHintCallback(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public Object then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		// Empty or non-numeric input counts as 0; payPrice is scaleUpCeil of that price and the
		// stored rate, and a rate of 0.2 shows as 20％.
		int orgPrice = CommonUtils.toInt(this.activity.priceEdit.getText().toString(), 0);
		int payPrice = CommonUtils.scaleUpCeil(orgPrice, this.activity.price);
		this.activity.priceDescView.setText(Html.fromHtml("平台目前将收取<font color='#E26987'>" + ((int) (this.activity.price * 100)) + "％</font>服务费，患者最终支付额价格为<font color='#E26987'>" + payPrice + "U</font>币。"));
		// A zero rate leaves no fee to show, so the hint is removed rather than showing 0％.
		if (this.activity.price == 0)
			this.activity.priceDescView.setVisibility(View.GONE);
		
		return null;
	}
	
}
