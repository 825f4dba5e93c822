/*
 * Checks the binding screen's state before submitting: a missing patient record or an unset
 * doctorId stops with a toast, otherwise a progress dialog opens and the binding request starts
 * through getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_BindingPatientRecord;

class BindPatientClickListener implements View.OnClickListener {
	
	private final PatientBingdingActivity bindingActivity;
	
	BindPatientClickListener(PatientBingdingActivity bindingActivity) {
		this.bindingActivity = bindingActivity;
	}
	
	@Override
	public void onClick(View v) {
       if( null == bindingActivity.patientBasic) {
      	   bindingActivity.showToast("无档案患者信息");
           return;
       } 
       
       // A doctorId of 0 counts as nothing selected, so the request is never started with it.
       if( bindingActivity.doctorId == 0 ){
      	    bindingActivity.showToast("请选择要绑定的患者");
      	    return;
       } 
       
       if(bindingActivity.patientBasic != null && bindingActivity.doctorId != 0){
    	   // else commit data
           bindingActivity.showProgressDlg();
   		   bindingActivity.getContent(Doctor_BindingPatientRecord.class.getName());          	
       }
       
	}
	
}
