/*
 * Opens SelectPatientActivity for a result, with patient_type 1 and request code 1, so the chosen
 * patient returns through the binding activity's onActivityResult.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class SelectPatientClickListener implements View.OnClickListener {
	
	private final PatientBingdingActivity bindingActivity;
	
	SelectPatientClickListener(PatientBingdingActivity bindingActivity) {
		this.bindingActivity = bindingActivity;
	}
	
	@Override
	public void onClick(View v) {
       //调用选择列表选择患者
	   Intent  intent = new Intent( bindingActivity, SelectPatientActivity.class );
	   intent.putExtra("patient_type", 1);
	   bindingActivity.startActivityForResult(intent,1);
	}
	
}
