/*
 * Click handler that decides whether MyServiceSettingActivity may open, based on the doctor entity
 * held by MainApplication. With no entity it shows a connection-error toast. With any status other
 * than 2 it shows a non-cancelable dialog whose confirm button opens the license screen through
 * LicenseDialogListener3. Otherwise it starts the settings screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class ServiceSettingClickListener implements View.OnClickListener {
	final MyServiceActivity activity;
	ServiceSettingClickListener(MyServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(MainApplication.getInstance().getDoctorEntity() == null) {
			activity.showToast(R.string.connect_server_error);
			return ;
		}
		if(MainApplication
				.getInstance()
				.getDoctorEntity().status != 2) {
			activity.showAlertDlg2(
					"您还未通过真实医师身份审核，完成认证后可开通收费服务",
					R.string.dialogtitle, R.string.goconfirm,
					new LicenseDialogListener3(ServiceSettingClickListener.this),
					R.string.cancel,
					null, false);
			return;
		}
		
		Intent intent = new Intent(activity,
				MyServiceSettingActivity.class);
		activity.startActivity(intent);
	}
}
