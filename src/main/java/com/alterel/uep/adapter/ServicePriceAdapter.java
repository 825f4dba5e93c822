/*
 * Shows suggested prices as rows with a use button, where each price is a map with title and price
 * keys. Each row's button gets a PriceAdviceClickListener bound to that row's map, which returns
 * the price and closes this activity.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.List;
import java.util.Map;

public class ServicePriceAdapter extends BaseAdapter {

	Activity activity;
	List<Map<String,Object>> priceItems;
	
	public ServicePriceAdapter(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * A null list is accepted and shows no rows, since getCount then returns 0.
	 */
	public void setPriceItems(List<Map<String,Object>> priceItems) {
		this.priceItems = priceItems;
		if(this.priceItems == null) {
			this.notifyDataSetChanged();
			return;
		}
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return (priceItems != null) ? priceItems.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup arg2) {
		View view = convertView;
		if(null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_service_price_advice, null);
		}
		
		
		Map<String,Object> priceItem = priceItems.get(i);
		TextView tv = (TextView)view.findViewById(R.id.title);
		tv.setText("" + priceItem.get("title"));
		tv = (TextView)view.findViewById(R.id.price);
		// The price is shown as an int, 0 if missing or unparseable, which is the same value the
		// button returns.
		tv.setText("" + CommonUtils.toInt(priceItem.get("price"), 0));

		Button btn = (Button)view.findViewById(R.id.use_btn);
		// A new listener is attached on every bind, so a recycled row's button returns the price
		// of the item now shown.
		btn.setOnClickListener(new PriceAdviceClickListener(this, priceItem));
		
		return view;
	}

}
