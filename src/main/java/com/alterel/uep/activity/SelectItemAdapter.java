/*
 * Adapter for the send-record screen's filter options, with one row per entry of the activity's
 * filterOptions array. Each row shows the option text. The entry equal to the activity's current
 * filterType gets a checkbox image and a highlight colour.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class SelectItemAdapter extends BaseAdapter {

    final SendRecordListActivity activity;

    SelectItemAdapter(SendRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.filterOptions.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows are identified only by position; getItem and getItemId carry no data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused, and both branches below set the arrow visibility and the
        // text colour, so a reused row never keeps the previous row's marking.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist, null);
        }
        String o = activity.filterOptions[position];
        TextView txt = (TextView) convertView.findViewById(R.id.name);
        txt.setText(o);
        ImageView cview = (ImageView) convertView.findViewById(R.id.arrow);
        // filterType must be non-null because equals is called on it; if several options hold
        // equal text, all of them are marked.
        if (activity.filterType.equals(o)) {
            cview.setImageResource(R.drawable.checkbox_selected2);
            cview.setVisibility(View.VISIBLE);
            txt.setTextColor(activity.getResources().getColor(R.color.color_50a2d8));
        } else {
            cview.setVisibility(View.GONE);
            txt.setTextColor(activity.getResources().getColor(R.color.black));
        }
        return convertView;
    }
}
