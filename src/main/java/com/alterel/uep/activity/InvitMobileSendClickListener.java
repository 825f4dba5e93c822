/*
 * Checks the invite message before sending. An empty message edit shows a toast; otherwise the
 * activity loads content for Doctor_DoSMSInviteDr.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_DoSMSInviteDr;

class InvitMobileSendClickListener implements View.OnClickListener {
	final InvitMobileUserConfirmActivity activity;
	
	InvitMobileSendClickListener(InvitMobileUserConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only zero length is blocked, so whitespace-only text still passes.
		if(activity.messageEdit.getText().length() <= 0){
			activity.showToast("发送短信内容不能为空");
		} else {
			activity.getContent(Doctor_DoSMSInviteDr.class.getName());
		}
	}
}
