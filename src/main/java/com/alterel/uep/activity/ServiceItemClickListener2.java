/*
 * Item click handler that maps the tapped position to its day value through the adapter, stores
 * that value as the selected days, and redraws the list so the selection shows.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class ServiceItemClickListener2 implements
		AdapterView.OnItemClickListener {
	final MyServiceSettingActivity activity;
	ServiceItemClickListener2(MyServiceSettingActivity activity) {
		this.activity = activity;                                 
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int selectedPos = activity.adapter.getDayValue(position);
		activity.adapter.setSelectedDays(selectedPos);
		activity.adapter.notifyDataSetChanged();
	}
}
