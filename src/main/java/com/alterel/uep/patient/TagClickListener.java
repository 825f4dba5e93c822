/*
 * Toggles a patient label's selection when its tag view is clicked, updates the background and the
 * owner's selectedLabels map, and refilters the patient list.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.doctor.R;

class TagClickListener implements View.OnClickListener{
	final PatientListFragment2 owner;
	final TextView tagView;
	final Api_DOCTOR_PatientLabelEntity label;
	TagClickListener(PatientListFragment2 owner, TextView tagText, Api_DOCTOR_PatientLabelEntity label) {
		this.owner = owner;
		this.tagView = tagText;
		this.label = label;
	}
	@Override
	public void onClick(View v) {
		// The view's tag marks selection: null means unselected, and when selected it holds the
		// label entity.
		if (tagView.getTag() == null) {
			tagView.setTag(label);
			tagView.setBackgroundResource(R.drawable.tag_bg_sblue);
			// selectedLabels is keyed by labelName, so two labels with the same name share one
			// entry.
			this.owner.selectedLabels.put(label.labelName, tagView);
		} else {
			tagView.setTag(null);
			tagView.setBackgroundResource(R.drawable.tag_bg_gray);
			this.owner.selectedLabels.remove(label.labelName);
		}
		// Runs after every toggle, so the list always reflects the current selection.
		this.owner.filterPatientsByLabel();
	}
}
