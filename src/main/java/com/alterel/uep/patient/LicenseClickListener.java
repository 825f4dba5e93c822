/*
 * Opens DoctorLicenseActivity with type LICENSE from the parent listener's fragment; it serves as
 * the confirm button of the dialog shown to doctors who are not senior.
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;
import android.content.Intent;

import com.alterel.uep.activity.DoctorLicenseActivity;

class LicenseClickListener implements DialogInterface.OnClickListener {
	final FindPatientClickListener parent;
	
	LicenseClickListener(FindPatientClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(
				parent.fragment.getActivity(),
				DoctorLicenseActivity.class);
		intent.putExtra("type", "LICENSE");
		parent.fragment.getActivity().startActivity(intent);
	}
}
