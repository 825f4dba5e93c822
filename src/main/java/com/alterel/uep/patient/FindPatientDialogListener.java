/*
 * Opens FindNewPatientActivity from the fragment held by the parent click listener, whichever
 * dialog or button triggered it.
 */
package com.alterel.uep.patient;

import android.content.DialogInterface;
import android.content.Intent;

import com.alterel.uep.activity.FindNewPatientActivity;

class FindPatientDialogListener implements DialogInterface.OnClickListener {
	final FindPatientClickListener parent;
	
	FindPatientDialogListener(FindPatientClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.fragment.getActivity(),FindNewPatientActivity.class);
		parent.fragment.getActivity().startActivity(intent);
	}
}
