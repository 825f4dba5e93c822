/*
 * Decides what tapping add-patient does, based on the doctor's seniority and status.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.FindNewPatientActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class FindPatientClickListener implements View.OnClickListener {
	final PatientListFragment fragment;
	FindPatientClickListener(final PatientListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if(MainApplication.getInstance().isSeniorDoctor()){
			// Status 2 opens the patient search directly. Any other status shows a dialog that
			// offers license verification, while its ignore button still opens the search.
			if(MainApplication.getInstance().getDoctorEntity().status==2){
				Intent intent = new Intent(fragment.getActivity(), FindNewPatientActivity.class);
				fragment.getActivity().startActivity(intent);
				
			} else{
				
				fragment.showConfirmDialog("您还未通过真实医师身份审核，完成认证可增加患者对您的信任", 
						R.string.dialogtitle,
						R.string.goconfirm, new LicenseDialogListener(this), 
						R.string.ignore, new FindPatientDialogListener(this), false);
				
				
			}
		} else{
			// Non-senior doctors get only the license option; the cancel button has a null
			// listener and opens nothing.
			fragment.showConfirmDialog("您还未通过真实医师身份审核，请先完成认证", 
					R.string.dialogtitle,
					R.string.goconfirm, new LicenseClickListener(this), 
					R.string.cancel, null, false);
			
			
		}
	}
}
