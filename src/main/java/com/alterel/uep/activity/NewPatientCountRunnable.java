/*
 * Applies a finished new-patient request on the screen. It stores the response on the activity and
 * writes the count line. It then ends the list's refresh state, feeds the adapter and posts update
 * notices.
 */
package com.alterel.uep.activity;

import android.text.Html;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;

class NewPatientCountRunnable implements Runnable {
	final PatientActivity activity;
	final BaseRequest request;
	
	NewPatientCountRunnable(PatientActivity activity, BaseRequest request){
		this.activity = activity;
		this.request = request;
	}
	
	@Override
	public void run() {
		TextView countView = (TextView) activity
				.findViewById(R.id.new_patient_count_tv);
		// The response is cast and stored even when null, so a null response clears requestsResp
		// and hands null to the adapter.
		activity.requestsResp = (Api_DOCTOR_RequestEntity_ArrayResp) request
				.getResponse();

		// The count is the size of value, wrapped in a colored font tag that Html.fromHtml
		// renders; a null response shows 0.
		if (activity.requestsResp != null) {
			countView
					.setText(Html
							.fromHtml("共有<font color=\"#49A6F5\">"
									+ activity.requestsResp.value.size()
									+ "</font>位新患者"));
		} else {
			countView
					.setText(Html.fromHtml("共有<font color=\"#49A6F5\">"
							+ 0 + "</font>位新患者"));
		}
		activity.newPatientList.onRefreshComplete();
		activity.newPatientAdapter.setData(activity.requestsResp);
		// After the list is set, the MainTabActivity and PatientActivity channels both get a
		// "patient" update.
		UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "patient");
		UpdateNotifier.getInstance().postUpdate(PatientActivity.class.getName(), "patient");
	}
}
