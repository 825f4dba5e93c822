/*
 * Forwards each row tap to SelectListActivity.onItemPicked with the tapped position; the row view
 * and id are ignored.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SelectListActivity activity;

    ListItemClickListener(SelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.onItemPicked(arg2);
    }
}
