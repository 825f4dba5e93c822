/*
 * Empties the search field of SelectPatientMulitActivity when the attached view is clicked.
 */
package com.alterel.uep.activity;

import android.view.View;

class MultiClearClickListener implements View.OnClickListener {
    final SelectPatientMulitActivity activity;

    MultiClearClickListener(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
