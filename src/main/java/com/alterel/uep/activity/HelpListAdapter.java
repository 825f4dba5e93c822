/*
 * List adapter that shows the title of each help entry. The entries are maps parsed from the help
 * JSON and are supplied through setItems.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HelpListAdapter extends BaseAdapter {

	final HelpActivity activity;
	/**
	 * Starts empty, so getCount returns 0 before any data arrives.
	 */
	List<Map<String,String>> items = new ArrayList<Map<String,String>>();
	
	HelpListAdapter(HelpActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Keeps the given list itself, so callers must call notifyDataSetChanged afterwards for the
	 * list to redraw.
	 */
	public void setItems(List<Map<String,String>> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = activity.getLayoutInflater().inflate(R.layout.cell_setting, null);
		}
		TextView name = (TextView)v.findViewById(R.id.name);
		name.setText(items.get(position).get("title"));
		name.setTextColor(activity.getResources().getColor(R.color.color_636883));
		return v;
	}

}
