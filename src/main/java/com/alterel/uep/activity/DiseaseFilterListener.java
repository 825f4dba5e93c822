/*
 * Applies a disease filter from a popup button, like DiseaseFilterAllListener except that a line-0
 * button only closes the popup.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class DiseaseFilterListener implements View.OnClickListener {
	final PatientActivity activity;

	DiseaseFilterListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestPopup.dismiss();
		
		Button button = (Button) v;
		int line = CommonUtils.toInt(button.getTag(R.id.tags_line), 0);	
		if (line == 0) {
			return;
		}
		activity.newPatientFilterButton.setText("病种筛选："
				+ button.getText().toString());
		activity.filterByCancer(button.getText().toString());

	}
}
