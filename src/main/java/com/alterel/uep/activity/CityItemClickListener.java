/*
 * Forwards a tap on a list row to the activity's onItemPicked with the row position; the clicked
 * view and the row id are not used.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    CityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemPicked(position);
    }
}
