/*
 * Handles the first button of each filter popup row. It closes the popup, applies a disease filter
 * and shows that filter in filterButton's label.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class FilterTagClickListener implements View.OnClickListener {
	final PatientListFragment fragment;
	FilterTagClickListener(final PatientListFragment fragment){
		this.fragment = fragment; 
	}
	@Override
	public void onClick(View v) {
		
		fragment.popupWindow.dismiss();
		
		Button button=(Button)v;
		int tag=CommonUtils.toInt(button.getTag(R.id.tags_line), 0);
		// Tag 0 is row 0, whose first button is the show-all entry, so this clears the filter with
		// ALL.
		if(tag==0){
			fragment.filterButton.setText("病种筛选：全部");
			fragment.filterByDisease("ALL");
		}else{
			fragment.filterButton.setText("病种筛选："+button.getText().toString());
			fragment.filterByDisease(button.getText().toString());
		}
	}
}
