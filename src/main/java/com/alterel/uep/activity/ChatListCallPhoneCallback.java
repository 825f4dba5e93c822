/*
 * Dials the value of the first entry in a fetched parameter list by starting an ACTION_CALL intent
 * from ChatListActivity. An empty list or a null first entry does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class ChatListCallPhoneCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {

    ChatListCallPhoneCallback(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public Object then(Task<Api_COMMON_ParamEntity_ArrayResp> taskResult) {
        Api_COMMON_ParamEntity_ArrayResp response = taskResult.getResult();
        // The response is checked for null before size() is called, but a non-null response must
        // also carry a non-null value list.
        if (response != null && response.value.size() > 0) {
            Api_COMMON_ParamEntity entity = response.value.get(0);
            if (entity != null) {
                String telephone = entity.value;
                // ACTION_CALL places the call at once, without the dialer screen, and needs the
                // CALL_PHONE permission on Android.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
                activity.startActivity(intent);
            }
        }
        return null;
    }
}
