/*
 * Empties the activity's search field on tap; any text watcher attached to that field then sees
 * the empty text.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final SelectCityActivity activity;

    ClearSearchListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
