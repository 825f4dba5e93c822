/*
 * Adapter that shows the entries of SelectListEntityActivity.paramResp, reading the activity's
 * fields on every call instead of keeping its own copy. Rows appear only when selectType is the
 * choosecancer or updatepatientcancer string resource; any other type gives an empty list. Each
 * row shows the entry's value text. The row icon is a ticked checkbox when that text is a key of
 * the activity's selectedMap, and an arrow otherwise.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class EntityListAdapter extends BaseAdapter {
    EntityListAdapter(SelectListEntityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        if (activity.selectType == R.string.choosecancer
                || activity.selectType == R.string.updatepatientcancer) {
            if (activity.paramResp == null || activity.paramResp.value == null) {
                return 0;
            }
            return activity.paramResp.value.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders; the item click listener reads paramResp by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new cell only when no recycled view is passed in. A recycled cell is
            // reused and refilled below.
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.cell_selectlist, null);
        }
        String name = "";
        if (activity.selectType == R.string.choosecancer
                || activity.selectType == R.string.updatepatientcancer) {
            if (activity.paramResp != null && activity.paramResp.value != null) {
                name = activity.paramResp.value.get(position).value;
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.arrow);
            if (activity.selectedMap.containsKey(name)) {
                imageView.setImageResource(R.drawable.checkbox_selected);
            } else {
                imageView.setImageResource(R.drawable.listarrow);
            }
        }

        TextView txtView = (TextView) convertView.findViewById(R.id.name);
        txtView.setText(name);

        return convertView;

    }

    final SelectListEntityActivity activity;
}
