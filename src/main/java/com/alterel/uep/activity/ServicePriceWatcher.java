/*
 * Text watcher on the price field that rebuilds the fee hint on every change with the same text
 * and formula as ServiceFeeHintCallback. The before and after callbacks do nothing.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.alterel.uep.util.CommonUtils;

class ServicePriceWatcher implements TextWatcher {
	final MyServiceSettingActivity activity;

	ServicePriceWatcher(MyServiceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The price is read again from priceEdit rather than taken from s.
		int priceEdt = CommonUtils.toInt(activity.priceEdit.getText()
				.toString(), 0);
		priceEdt = CommonUtils.scaleUpCeil(priceEdt,
				activity.price);
		// Unlike ServiceFeeHintCallback, this path never hides the hint when the rate is 0.
		activity.priceDescView
				.setText(Html
						.fromHtml("优医小提示：平台目前将收取<font color='#E26987'>"
								+ (int) (activity.price * 100)
								+ "％</font>服务费，患者最终支付额价格为<font color='#E26987'>"
								+ priceEdt + "U</font>币。"));
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
