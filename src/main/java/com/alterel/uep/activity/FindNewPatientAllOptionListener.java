/*
 * Handles a filter button in the popup by closing the popup and then applying either the catch-all
 * filter or the button's own label.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class FindNewPatientAllOptionListener implements View.OnClickListener {

	final FindNewPatientActivity activity;
	
	FindNewPatientAllOptionListener(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.filterPopup.dismiss();
		Button but = (Button) v;
		// A tags_line tag of 0 marks the all option, so the fixed text 全部 is used instead of the
		// button label.
		if (CommonUtils.toInt(but.getTag(R.id.tags_line),0) == 0) {
			activity.filterTextView.setText("全部");
			activity.setCancerFilter("全部");
		}
		else {
			activity.filterTextView.setText(but.getText().toString());
			activity.setCancerFilter(but.getText().toString());			
		}
	}

}
