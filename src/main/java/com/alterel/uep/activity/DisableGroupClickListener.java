/*
 * Returning true from onGroupClick consumes every group tap, so the expandable list never expands
 * or collapses a group when the user taps it.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class DisableGroupClickListener implements ExpandableListView.OnGroupClickListener {

	private final PatientDetailActivity detailActivity;
	
	DisableGroupClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
	
}
