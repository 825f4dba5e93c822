/*
 * List adapter over the report activity's reasons, drawing each as a row with a check mark shown
 * only on the one equal to the current report content. Count and items come straight from the
 * activity's fields, so the list must be refreshed after the reasons or the selection change.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class ReportTypeAdapter extends BaseAdapter {

	final ReportActivity activity;
	
	ReportTypeAdapter(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.reasons.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.reasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable ids; every row reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, so the check mark's visibility is set on both branches below.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist, null);
		}
		String text = activity.reasons.get(position);
		TextView textView = (TextView) convertView.findViewById(R.id.name);
		textView.setText(text);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.arrow);
		// reportContent must not be null here, because equals is called on it.
		if (activity.reportContent.equals(text)) {
			imageView.setImageResource(R.drawable.checkbox_selected2);
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
