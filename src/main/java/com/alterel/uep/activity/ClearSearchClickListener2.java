/*
 * Empties the search field of SelectListActivity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class ClearSearchClickListener2 implements View.OnClickListener {
    final SelectListActivity activity;

    ClearSearchClickListener2(SelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
