/*
 * UI-thread continuation that rewrites the fee hint under the price field once the rate has
 * loaded, working from the activity's price and priceEdit rather than the task result.
 */
package com.alterel.uep.activity;

import android.text.Html;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;

import bolts.Continuation;
import bolts.Task;

class ServiceFeeHintCallback implements
		Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
	final MyServiceSettingActivity settingActivity;
	ServiceFeeHintCallback(MyServiceSettingActivity activity) {
		settingActivity = activity;
	}
	@Override
	public Object then(
			final Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		int priceEdt = CommonUtils.toInt(settingActivity.priceEdit.getText()
				.toString(), 0);
		// scaleUpCeil combines the entered amount with the rate to give the figure shown. The rate
		// is shown as a whole percent, so 0.15 appears as 15.
		priceEdt = CommonUtils.scaleUpCeil(priceEdt,
				settingActivity.price);
    	settingActivity.priceDescView
    	.setText(Html
                .fromHtml("优医小提示：平台目前将收取<font color='#E26987'>"
                        + (int)(settingActivity.price * 100) + "％</font>服务费，患者最终支付额价格为<font color='#E26987'>" + priceEdt + "U</font>币。"));
      // Only a rate of exactly 0 hides the hint, and nothing here makes it visible again.
      if(settingActivity.price == 0.0f) {
		settingActivity.priceDescView.setVisibility(View.GONE);
	}
		return null;
	}
}
