/*
 * Request listener for the new-patient list. It finds the largest updateTime among the returned
 * entries and saves it under the "new_patient_itme" parameter. It then posts a "patient" update to
 * the main tab screen and the patient screen.
 */
package com.alterel.uep.cache;

import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;

class NewPatientListCallback implements RequestListener {
	final PatientService owner;
	
	NewPatientListCallback(PatientService owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(BaseRequest req) {
		Api_DOCTOR_RequestEntity_ArrayResp data = (Api_DOCTOR_RequestEntity_ArrayResp) req.getResponse();
		if (data != null && data.value != null) {
			// Starts at zero, so an empty list stores 0; for example, update times 5, 9 and 7
			// store 9.
			long updateTime = 0;
			for (Api_DOCTOR_RequestEntity entity : data.value) {
				updateTime = updateTime>entity.updateTime?updateTime:entity.updateTime;
			}
			// Runs only when a value list came back, so a failed request leaves both the saved
			// time and the screens untouched.
			LocalDataStore.getInstance().saveParam("new_patient_itme_remote", "new_patient_itme", updateTime);
			UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "patient");
			UpdateNotifier.getInstance().postUpdate(PatientActivityV2.class.getName(), "patient");
		}
	}
}
