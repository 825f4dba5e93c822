/*
 * Handles the second button of each filter popup row. It closes the popup and, unless the button
 * sits in row 0, filters by the button's text.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class FilterCancelClickListener implements View.OnClickListener {
	final PatientListFragment fragment;
	FilterCancelClickListener(final PatientListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.popupWindow.dismiss();
		
		Button button=(Button)v;
		int tag=CommonUtils.toInt(button.getTag(R.id.tags_line), 0);
		// Row 0's second button carries tag 0, so it only closes the popup.
		if(tag!=0){
			fragment.filterButton.setText("病种筛选："+button.getText().toString());
			fragment.filterByDisease(button.getText().toString());
		}
	}			
}
