/*
 * UI-thread continuation that decides from a switch parameter whether to show the consultation
 * view. A first value of "1" shows it; otherwise it is shown only when the loaded doctor's
 * hospital equals one fixed name.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.MainApplication;

import bolts.Continuation;
import bolts.Task;

class ServiceVisibilityCallback implements
		Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
	final MyServiceActivity activity;
	ServiceVisibilityCallback(MyServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(
			final Task<Api_COMMON_ParamEntity_ArrayResp> task) {
		Api_COMMON_ParamEntity_ArrayResp result = task.getResult();
		// A null response, a null list or an empty list leaves the view untouched.
		if (result != null && result.value != null && result.value.size() > 0) {
			Api_COMMON_ParamEntity param = result.value.get(0);
			if ("1".equals(param.value)) {
				activity.consultationView.setVisibility(View.VISIBLE);
			} else {
				// With no doctor entity, nothing changes. No branch hides the view, so it keeps
				// whatever visibility it already had.
				if (MainApplication.getInstance().getDoctorEntity() == null) {

				} else if ("优医客服团队".equals(MainApplication
						.getInstance().getDoctorEntity().dbEntity.hospital)) {
					activity.consultationView.setVisibility(View.VISIBLE);
				}
			}
		}
		return null;
	}
}
