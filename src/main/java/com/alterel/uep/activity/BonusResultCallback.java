/*
 * Bolts continuation that shows the invite bonus amount in InvitMobileUserConfirmActivity's
 * summary view once a task yields the common parameters response.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import bolts.Continuation;
import bolts.Task;

class BonusResultCallback implements Continuation {
	final InvitMobileUserConfirmActivity activity;
	
	BonusResultCallback(InvitMobileUserConfirmActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object then(Task task) {
		return showBonusResult(task);
	}
	
	public Void showBonusResult(Task<Api_COMMON_ParamEntity_ArrayResp> task){
		// A null result leaves the summary text unchanged. Otherwise the first parameter's value
		// is formatted into the message.
		if(task.getResult() != null){
			Api_COMMON_ParamEntity param = task.getResult().value.get(0);
			activity.summaryView.setText(String.format("邀请注册成功后，您将获得%sU币奖励",param.value));
		}
		return null;
	}
}
