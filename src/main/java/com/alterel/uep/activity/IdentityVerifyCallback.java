/*
 * After a doctor profile load, records an "identity_verify" page start in analytics if a profile
 * came back and MainApplication's doctor entity is missing or has an idCardStatus other than 2.
 */
package com.alterel.uep.activity;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.util.MainApplication;

import bolts.Continuation;
import bolts.Task;

class IdentityVerifyCallback implements Continuation<Api_DOCTOR_DoctorEntity, Void>{
	final MyWithdrawActivity activity;
	
	IdentityVerifyCallback(MyWithdrawActivity activity){
		this.activity=activity;
	}

	@Override
	public Void then(
			Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity d = task.getResult();
		if (d != null) {
			// The loaded profile d only gates this step. The status is read from MainApplication's
			// entity, so d's own fields have no effect here.
			if (MainApplication.getInstance().getDoctorEntity() == null
					|| MainApplication.getInstance().getDoctorEntity().idCardStatus != 2) {
				AnalyticsManager.getInstance().pageStart("identity_verify");
			}
		}
		return null;
	}

}
