/*
 * Adapter for SelectListActivity that reads the activity's fields on every call and picks its
 * source by selectType. Province and city lists come from stringItems, and the hospital list from
 * hospitalItems. Title, department and cancer lists come from paramResp, and any other type gives
 * no rows. In multi-select mode each row also shows a checkbox, ticked when the row's text is a
 * key of the static selectedCancers map.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class SelectListAdapter extends BaseAdapter {
SelectListAdapter(SelectListActivity activity){
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // getCount and getView test selectType in the same order, so each position below the count
        // indexes the same source list that getView reads.
        if(activity.selectType == R.string.chooseprovince || activity.selectType == R.string.choosecity) {
            if(activity.stringItems != null && activity.stringItems.value != null) {
                return activity.stringItems.value.size();
            }
            else {
                return 0;
            }
        }
        else if(activity.selectType == R.string.choosehopital) {
            if(activity.hospitalItems != null && activity.hospitalItems.value != null) {
                return activity.hospitalItems.value.size();
            }
            else {
                return 0;
            }
        } else if (activity.selectType == R.string.choosetitle
                ||activity.selectType == R.string.choosedepartment
                || activity.selectType == R.string.choosecancer) {
            if (activity.paramResp != null && activity.paramResp.value != null) {
                return activity.paramResp.value.size();
            } else {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId are placeholders; row taps reach the activity as a plain position
        // through onItemPicked.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new cell is inflated only when the list passes no recycled view.
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.cell_selectlist, null);
        }
        // Stays empty for a type with no source, or for a source that has not loaded yet.
        String name = "";;
        if(activity.selectType == R.string.chooseprovince || activity.selectType == R.string.choosecity) {
            if(activity.stringItems != null && activity.stringItems.value != null) {
                name = activity.stringItems.value.get(position);
            }
        }
        else if(activity.selectType == R.string.choosehopital) {
            if(activity.hospitalItems != null && activity.hospitalItems.value != null) {
                name = activity.hospitalItems.value.get(position).name;
            }
        } else if (activity.selectType == R.string.choosetitle
                || activity.selectType == R.string.choosedepartment
                || activity.selectType == R.string.choosecancer) {
            if (activity.paramResp != null && activity.paramResp.value != null) {
                name = activity.paramResp.value.get(position).value;
            }
        }

        TextView txtView = (TextView) convertView.findViewById(R.id.name);
        txtView.setText(name);

        // Outside multi-select mode, the arrow view keeps whatever image the inflated or recycled
        // cell already had.
        if(activity.multiSelect) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.arrow);
            // Lookup is by the row's displayed text. A row reading "X" is ticked only if
            // selectedCancers holds the key "X".
            if (SelectListActivity.selectedCancers.containsKey(name)) {
                imageView.setImageResource(R.drawable.checkbox_selected);
            }
            else {
                imageView.setImageResource(R.drawable.checkbox);
            }
        }

        return convertView;

    }

    final SelectListActivity activity;
}
