/*
 * Maps four sort-tab view ids to sort modes 0 to 3 in this order: letter, cancer, label and new
 * session.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class SortTabClickListener implements View.OnClickListener {
	final PatientActivity activity;

	SortTabClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A click from any other view id matches no case and leaves the sort mode unchanged.
		switch (v.getId()) {
		case R.id.mypatient_sort_letter:
			activity.setSortMode(0);
			break;
		case R.id.mypatient_sort_cancer:
			activity.setSortMode(1);
			break;
		case R.id.mypatient_sort_label:
			activity.setSortMode(2);
			break;
		case R.id.mypatient_sort_newsession:
			activity.setSortMode(3);
			break;
		}

	}
}
