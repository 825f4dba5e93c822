/*
 * Passes the tapped row's position to the activity's toggleService, ignoring the clicked view and
 * the row id.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	
	ServiceItemClickListener(SelectServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.toggleService(position);
	}
	
	final SelectServiceActivity activity;

}
