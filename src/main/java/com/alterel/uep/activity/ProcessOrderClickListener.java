/*
 * Shows a progress dialog and then starts the Order_ProcessOrder request on the patient detail
 * screen, passing "5" along with the request class name.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Order_ProcessOrder;

class ProcessOrderClickListener implements View.OnClickListener {
	
	private final PatientDetailActivity detailActivity;
	
	ProcessOrderClickListener(PatientDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}
	
	@Override
	public void onClick(View v) {
		detailActivity.showProgressDlg();
		detailActivity.getContent(Order_ProcessOrder.class.getName(), "5");		    

	}
	
}
