/*
 * Bolts continuation that looks up the my_patient_label view in PatientActivityV2 and returns
 * null, so later continuations get no value.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.doctor.R;

/**
 * Writes the title "我的患者" followed by the task's result.
 */
class PatientLabelCallback implements Continuation<String, Void> {

	private final PatientActivityV2 patientActivity;
	
	PatientLabelCallback(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}
	
	@Override
	public Void then(Task<String> task) {
		TextView titleLabel = (TextView)patientActivity.findViewById(R.id.my_patient_label);
		// A null task result would appear as the literal text "null" after the title.
		titleLabel.setText("我的患者" + task.getResult());
		return null;
	}
}
