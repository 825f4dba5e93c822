/*
 * On a city tap, highlights that row, redraws the city list, and loads hospitals for the selected
 * province and the tapped city.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener2 implements AdapterView.OnItemClickListener {
    final SelectHospitalActivity activity;

    CityItemClickListener2(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.cityAdapter.setSelectedPosition(arg2);
        activity.cityAdapter.notifyDataSetChanged();
        // The province comes from the province adapter's stored selection, which is the province
        // row last tapped.
        activity.loadHospitals(activity.provinceAdapter.getSelectedItem(), activity.cityAdapter.getValueAt(arg2));
    }
}
