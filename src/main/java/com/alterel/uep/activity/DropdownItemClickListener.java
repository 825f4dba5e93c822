/*
 * Applies a choice from the status dropdown on the question list: the tapped position picks the
 * new currentStatus from statusOptions, the adapter redraws so the check mark moves, the dropdown
 * hides and the list is filtered again.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    final PatientQuestionListActivity activity;

    DropdownItemClickListener(PatientQuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.currentStatus = activity.statusOptions[position];
        activity.statusAdapter.notifyDataSetChanged();
        activity.filterView.setVisibility(View.GONE);
        activity.applyFilter();
    }
}
