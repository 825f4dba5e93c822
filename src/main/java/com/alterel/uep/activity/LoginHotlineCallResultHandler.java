/*
 * Task continuation that takes the fetched parameter list and starts a phone call to the value of
 * its first entry.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class LoginHotlineCallResultHandler
        implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
    final LoginActivity activity;

    LoginHotlineCallResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        Api_COMMON_ParamEntity_ArrayResp paramEntity_ArrayResp = task.getResult();
        // A null result and an empty list both end quietly with no call, as does a null first
        // entry. Only the first entry is ever used.
        if (paramEntity_ArrayResp != null && paramEntity_ArrayResp.value.size() > 0) {
            Api_COMMON_ParamEntity paramEntity = paramEntity_ArrayResp.value.get(0);
            if (paramEntity != null) {
                String phoneNumber = paramEntity.value;
                // The number goes into a tel: URI with the CALL action, which dials without asking
                // the user and needs the call-phone permission.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder()).append("tel:").append(phoneNumber).toString()));
                activity.startActivity(intent);
            }
        }
        return null;
    }
}
