/*
 * Feeds the service checklist from the activity's paramList, showing each entry's value as its
 * name next to a checked or unchecked box. The check state comes from the static
 * SelectServiceActivity.selectedServices map, keyed by that displayed name. Rows with equal names
 * therefore share one state.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class ServiceListAdapter extends BaseAdapter {
	
	ServiceListAdapter(SelectServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null paramList or a null value list gives zero rows instead of an exception.
		if (activity.paramList != null
				&& activity.paramList.value != null)
			return activity.paramList.value.size();
		
		return 0;
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so no row carries an item or a
	 * distinct id.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; its name text and checkbox image are both reset below,
		// so nothing from its previous position is left.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist, null);
		}
		
		// An empty name is the fallback when paramList or its value list is null. That name is
		// also the key looked up in selectedServices.
		String name = "";
		if (activity.paramList != null
				&& activity.paramList.value != null) {
			name = activity.paramList.value.get(position).value;
		}
		
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		nameView.setText(name);
		
		ImageView arrowView = (ImageView) convertView.findViewById(R.id.arrow);
		if (SelectServiceActivity.selectedServices.containsKey(name))
			arrowView.setImageResource(R.drawable.checkbox_selected);
		else
			arrowView.setImageResource(R.drawable.checkbox);
		
		return convertView;
	}

	final SelectServiceActivity activity;

}
