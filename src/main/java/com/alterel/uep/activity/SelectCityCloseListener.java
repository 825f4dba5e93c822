/*
 * Finishes the selection activity when the bound view is tapped, and sets no result.
 */
package com.alterel.uep.activity;

import android.view.View;

class SelectCityCloseListener implements View.OnClickListener {
    final SelectCityActivity activity;

    SelectCityCloseListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
