/*
 * Checks an SMS invite in a fixed order: the contact must have a phone number, then the message
 * must be non-empty. Only then does the activity load Doctor_DoSMSInviteDr content.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_DoSMSInviteDr;
import com.alterel.uep.util.CommonUtils;

class InvitationSendClickListener implements View.OnClickListener {
	final InvitationActivity activity;
	
	InvitationSendClickListener(InvitationActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The phone check runs first, so a contact without a number gets that toast even when the
		// message is also empty.
		if(CommonUtils.isEmpty(activity.contactPhone)){
			activity.showToast("该用户没有手机号码");
		} else if(activity.messageEdit.getText().length() <= 0){
			activity.showToast("发送短信内容不能为空");
		} else {
			activity.getContent(Doctor_DoSMSInviteDr.class.getName());
		}
	}
}
