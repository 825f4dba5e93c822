/*
 * Continuation that turns the fetched invite-code parameter into the reward hint on the photo
 * registration screen, or shows a server-connection error toast when no response came back.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;

class InviteCodeResultCallback implements Continuation {

	final RegisterPhotoActivity activity;

	InviteCodeResultCallback(RegisterPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task task) {
		return handleInviteCodeResult(task);
	}

	public Void handleInviteCodeResult(Task<Api_COMMON_ParamEntity_ArrayResp> result) {
		Api_COMMON_ParamEntity_ArrayResp paramResp = result.getResult();
		if (paramResp != null) {
			// Only the response itself is null-checked; the first entry's value fills the %s slot
			// of the reward message.
			Api_COMMON_ParamEntity entity = paramResp.value.get(0);
			activity.inviteCodeDesc.setText(String.format("填写邀请码后您将获得%sU币积分奖励请至积分中心查收", entity.value));
		} else {
			activity.showToast(R.string.connect_server_error);
		}
		return null;
	}
}
