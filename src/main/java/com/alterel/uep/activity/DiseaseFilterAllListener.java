/*
 * Handles a disease-filter popup button by closing the popup, then filtering the patient list and
 * updating the filter button's caption.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

class DiseaseFilterAllListener implements View.OnClickListener {
	final PatientActivity activity;

	DiseaseFilterAllListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestPopup.dismiss();
		
		Button button = (Button) v;
		int line = CommonUtils.toInt(button.getTag(R.id.tags_line), 0);		
		if (line == 0) {
			activity.newPatientFilterButton.setText("病种筛选：全部");
			activity.filterByCancer("ALL");
		} else {
			activity.newPatientFilterButton.setText("病种筛选："
					+ button.getText().toString());
			activity.filterByCancer(button.getText().toString());
		}
	}
}
