/*
 * Text-only popup list adapter that inflates cell_popupmenu rows from a String array or, when that
 * is null, from the names of TypedPayload items. setLabels and setItems each replace their source
 * and redraw, and the last row hides its divider.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.doctor.R;

import java.util.List;

public class PopupSimpleAdapter extends BaseAdapter {
	Activity activity;
	String[] labels = null;
	List<TypedPayload> items = null;

	public PopupSimpleAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
		notifyDataSetChanged();
	}

	public void setItems(List<TypedPayload> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A non-null labels array decides the count even when items is also set, matching the
		// branch order in getView.
		if (this.labels != null) {
			return this.labels.length;
		} else {
			return this.items != null ? this.items.size() : 0;
		}
	}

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
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_popupmenu, null);
		}
		TextView label = (TextView) convertView.findViewById(R.id.popup_label);
		View cutLine = convertView.findViewById(R.id.cutline);
		if (this.labels != null) {
			label.setText(this.labels[position]);
			// Reset to visible before the last-row check so a recycled row that once ended the
			// list shows its divider again.
			cutLine.setVisibility(View.VISIBLE);
			if (position + 1 == this.labels.length)
				cutLine.setVisibility(View.GONE);
		} else if (items != null) {
			TypedPayload model = items.get(position);
			label.setText(model.name);
			cutLine.setVisibility(View.VISIBLE);
			if (position + 1 == this.items.size())
				cutLine.setVisibility(View.GONE);
		}
		return convertView;
	}

}
