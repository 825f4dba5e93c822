/*
 * Handles a specific filter button. The popup is always dismissed, but the filter and its label
 * change only for buttons whose tags_line tag is non-zero; a tag of 0 just closes the popup.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class FindNewPatientOptionListener implements View.OnClickListener {

	final FindNewPatientActivity activity;
	
	FindNewPatientOptionListener(FindNewPatientActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.filterPopup.dismiss();
		Button but = (Button) v;
		if (CommonUtils.toInt(but.getTag(R.id.tags_line),0) != 0) {
			activity.filterTextView.setText(but.getText().toString());
			activity.setCancerFilter(but.getText().toString());
		}
	}

}
