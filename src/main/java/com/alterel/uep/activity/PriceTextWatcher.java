/*
 * Recomputes the fee hint on every edit of the price field, using the fee rate already stored on
 * the activity; unlike the load callback it never hides the hint.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.alterel.uep.util.CommonUtils;

class PriceTextWatcher implements TextWatcher {
	final CallServiceSettingActivity activity;
	
	PriceTextWatcher(CallServiceSettingActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the field directly rather than s; empty or non-numeric text is treated as price 0,
		// and the percentage truncates, e.g. rate 0.155 shows 15％.
		int orgPrice = CommonUtils.toInt(this.activity.priceEdit.getText().toString(), 0);
		int payPrice = CommonUtils.scaleUpCeil(orgPrice, this.activity.price);
		this.activity.priceDescView.setText(Html.fromHtml("平台目前将收取<font color='#E26987'>" + ((int) (this.activity.price * 100)) + "％</font>服务费，患者最终支付额价格为<font color='#E26987'>" + payPrice + "U</font>币。"));
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
