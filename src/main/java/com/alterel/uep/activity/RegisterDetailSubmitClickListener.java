/*
 * Validates the doctor's registration details before submission. It ignores rapid repeat taps,
 * then checks in order the cached doctor entity, the stored hospital id, department, title,
 * specialty list and service modes, stopping with a toast at the first gap. Only when all checks
 * pass does it show a saving dialog, disable the next button and request the doctor-info update.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class RegisterDetailSubmitClickListener implements View.OnClickListener {

	final RegisterDetailActivity activity;

	RegisterDetailSubmitClickListener(RegisterDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommonUtils.isDoubleClick()) {
			return;
		}
		Api_DOCTOR_DoctorEntity entity = MainApplication.getInstance().doctorEntity;
		if (entity == null) {
			activity.showToast("请选择您所在的医院");
			return;
		}
		// The hospital id is read from shared storage, not from the entity; zero or a negative
		// value counts as not chosen.
		long hospitalId = SharedDataStore.getInstance().readLong("hospitalId");
		if (hospitalId <= 0) {
			activity.showToast("请选择您所在的医院");
			return;
		}
		if (CommonUtils.isEmpty(entity.dbEntity.room)) {
			activity.showToast("请选择您所在的科室");
			return;
		}
		if (CommonUtils.isEmpty(entity.dbEntity.postTitle)) {
			activity.showToast("请选择您所在的职称");
			return;
		}
		if (entity.dbEntity.cancer.size() <= 0) {
			activity.showToast("请选择的专业领域");
			return;
		}
		if (entity.serviceMode.size() <= 0) {
			activity.showToast("请选择您的服务类型");
			return;
		}
		activity.showProgressDlg(R.string.saving);
		// Disabling the button keeps a second submit from starting while this one is in progress.
		activity.nextButton.setEnabled(false);
		activity.getContent(Doctor_UpdateDoctorInfo.class.getName());
	}
}
