/*
 * Button handler that returns one price to the activity that started the owner's activity. It puts
 * the item's price as an int extra named price, using 0 when the price is missing or unparseable,
 * sets RESULT_OK and finishes the activity.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

import java.util.Map;

class PriceAdviceClickListener implements View.OnClickListener {
	
	final ServicePriceAdapter owner;
	final Map priceItem;
	
	PriceAdviceClickListener(ServicePriceAdapter owner, Map priceItem) {
		this.owner = owner;
		this.priceItem = priceItem;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("price", CommonUtils.toInt(priceItem.get("price"), 0));
		owner.activity.setResult(Activity.RESULT_OK, intent);
		owner.activity.finish();
	}

}
