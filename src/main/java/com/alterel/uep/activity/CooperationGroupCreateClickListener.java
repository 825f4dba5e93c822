/*
 * Starts creating a cooperation group, but only for a doctor whose status is 2. Any other doctor
 * gets an alert dialog whose confirm button leads to the license screen.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.request.Friend_CreateFriendGroup;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

class CooperationGroupCreateClickListener implements View.OnClickListener {
	final CooperationGroupActivity activity;
	
	CooperationGroupCreateClickListener(CooperationGroupActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		// Repeated taps that isDoubleClick catches return here, so they neither log the event nor
		// start another create request.
		if(CommonUtils.isDoubleClick())
			return;
		AnalyticsManager.getInstance().event(activity, "create_cooperation_group");
		
		// With no doctor entity loaded, the tap is logged but nothing else happens.
		if(MainApplication.getInstance().getDoctorEntity() != null){
			if(MainApplication.getInstance().getDoctorEntity().status == 2){
				activity.showProgressDlg();
				activity.getContent(Friend_CreateFriendGroup.class.getName());
			} else{
				activity.showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加患者对您的信任", R.string.dialogtitle, R.string.goconfirm,
						new DoctorLicenseDialogListener(this), R.string.cancel, null, false);
			}
		}
	}
}
