/*
 * Checkbox listener that stores each photo row's checked state in PhotoGridAdapter.checkedStates.
 */
package com.alterel.uep.activity;

import android.widget.CompoundButton;

class PhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PhotoGridAdapter adapter;

    PhotoCheckedListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the row position that getView sets, so the state is keyed by position and not
        // by the recycled view.
        adapter.checkedStates.put((Integer) buttonView.getTag(), isChecked);
    }

}
