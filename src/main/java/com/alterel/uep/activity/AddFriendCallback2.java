/*
 * Bolts continuation that builds an invitation message from a server text template and passes it
 * to AddFriendActivity.searchDoctorByPhone. It reads the first entry of the response and fills in
 * the signed-in doctor's name and invite code.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.MainApplication;

import bolts.Continuation;
import bolts.Task;

class AddFriendCallback2 implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Void> {
    final AddFriendActivity activity;

    AddFriendCallback2(AddFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty list, a null list or a null result is skipped, so searchDoctorByPhone is called
     * only when a template came back.
     */
    public Void then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        final Api_COMMON_ParamEntity_ArrayResp result = task.getResult();
        if (result != null && result.value != null && result.value.size() > 0) {
            Api_COMMON_ParamEntity msgEntity = result.value.get(0);

            // 用医生姓名和邀请码替换模板中的占位符
            String message = msgEntity.value.replace("{_name}", MainApplication.getInstance().getDoctorEntity().dbEntity.name);
            // String.replace swaps every occurrence, so "{_name} code {_code}" becomes the
            // doctor's name followed by " code " and the invite code.
            message = message.replace("{_code}", MainApplication.getInstance().getDoctorEntity().inviteCode);
            activity.searchDoctorByPhone(message);
        }
        return null;
    }
}
