/*
 * Opens WebViewActivity with the first value of a common-parameter array response as the url
 * extra, using the activity reached through the relay's owner. If the request, the response or its
 * value list is null, or the list is empty, nothing starts.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class UrlOpenTask implements Runnable {
    final RequestCallbackRelay parent;
    final BaseRequest request;

    UrlOpenTask(RequestCallbackRelay parent, BaseRequest request) {
        this.parent = parent;
        this.request = request;
    }

    public void run() {
        Intent intent = new Intent(this.parent.owner.activity, WebViewActivity.class);
        if (!(this.request == null || this.request.getResponse() == null)) {
            Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) this.request.getResponse();
            // Example: a single-entry list sends that entry's value. A zero-size list leaves the
            // screen as it is.
            if (!(resp == null || resp.value == null || resp.value.size() <= 0)) {
                intent.putExtra("url", resp.value.get(0).value);
                this.parent.owner.activity.startActivity(intent);
            }
        }
    }
}
