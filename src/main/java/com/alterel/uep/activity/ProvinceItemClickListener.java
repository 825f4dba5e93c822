package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final SelectHospitalActivity activity;

    ProvinceItemClickListener(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    /**
     * Marks the tapped province and reloads cities for it; arg2 is the row position in the
     * province list.
     */
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.provinceAdapter.setSelectedPosition(arg2);
        activity.provinceAdapter.notifyDataSetChanged();
        // The selection is stored before loading, so later city taps can read it back through
        // getSelectedItem().
        activity.loadCities(activity.provinceAdapter.getValueAt(arg2));
    }
}
