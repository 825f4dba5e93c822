/*
 * Opens or closes the status filter dropdown on the question list. The comparison with 0 matches
 * View.VISIBLE, so a visible panel is hidden and an invisible or gone one is shown.
 */
package com.alterel.uep.activity;

import android.view.View;

class ToggleDropdownClickListener implements View.OnClickListener {
    final PatientQuestionListActivity activity;

    ToggleDropdownClickListener(PatientQuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.filterView.getVisibility() == 0)
            activity.filterView.setVisibility(View.GONE);
        else
            activity.filterView.setVisibility(View.VISIBLE);
    }
}
