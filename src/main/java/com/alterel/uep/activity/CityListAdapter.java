/*
 * List adapter for the shared selection screen that reads its rows straight from the activity's
 * fields. The activity's selectType, a string resource id, picks the source: provinceOrCityResult
 * for province or city, lastHospitalResult for hospitals, and paramResult for department, title or
 * cancer. getCount and getView follow the same branches, so the count and the row names come from
 * one list. In multi-select mode each row shows a checkbox that is marked when its name is a key
 * in the static idByValue map.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class CityListAdapter extends BaseAdapter {
    final SelectCityActivity activity;

    CityListAdapter(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A missing result or a null value list yields zero rows rather than an exception; an
        // unrecognised selectType also falls through to zero.
        if (activity.selectType == R.string.chooseprovince || activity.selectType == R.string.choosecity) {
            if (activity.provinceOrCityResult != null && activity.provinceOrCityResult.value != null)
                return activity.provinceOrCityResult.value.size();
        } else if (activity.selectType == R.string.choosehopital) {
            if (activity.lastHospitalResult != null && activity.lastHospitalResult.value != null)
                return activity.lastHospitalResult.value.size();
        } else if (activity.selectType == R.string.choosedepartment
                || activity.selectType == R.string.choosetitle
                || activity.selectType == R.string.choosecancer) {
            if (activity.paramResult != null && activity.paramResult.value != null)
                return activity.paramResult.value.size();
        }
        return 0;
    }

    /**
     * Items and ids are not exposed; row data is read by position here in getView and through
     * onItemPicked.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so a new cell_selectlist view is inflated only when the list
            // offers no convertView to reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist,
                    null);
        }
        String name = "";
        // Province and city lists hold plain strings, hospitals supply their name field, and
        // parameters supply their value field.
        if (activity.selectType == R.string.chooseprovince || activity.selectType == R.string.choosecity) {
            if (activity.provinceOrCityResult != null && activity.provinceOrCityResult.value != null)
                name = activity.provinceOrCityResult.value.get(position);
        } else if (activity.selectType == R.string.choosehopital) {
            if (activity.lastHospitalResult != null && activity.lastHospitalResult.value != null)
                name = activity.lastHospitalResult.value.get(position).name;
        } else if (activity.selectType == R.string.choosedepartment
                || activity.selectType == R.string.choosetitle
                || activity.selectType == R.string.choosecancer) {
            if (activity.paramResult != null && activity.paramResult.value != null)
                name = activity.paramResult.value.get(position).value;
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(name);

        // Both checkbox states are set on every bind because a recycled view still carries the
        // image of its previous row. Selection is keyed by the shown name, so rows with equal
        // names show the same state.
        if (activity.multiSelect) {
            ImageView imageView = (ImageView) convertView.findViewById(R.id.arrow);
            if (SelectCityActivity.idByValue.containsKey(name)) {
                imageView.setImageResource(R.drawable.checkbox_selected);
            } else {
                imageView.setImageResource(R.drawable.checkbox);
            }
        }
        return convertView;
    }
}
