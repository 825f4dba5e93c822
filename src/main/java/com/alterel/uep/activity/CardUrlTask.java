/*
 * Opens WebViewActivity with the first value from a common-parameter array response as its url
 * extra. The request, its response and the value list are each checked. If any of them is null or
 * the list is empty, nothing is started.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class CardUrlTask implements Runnable {
    final CardClickCallback parent;
    final BaseRequest request;

    CardUrlTask(CardClickCallback parent, BaseRequest request) {
        this.parent = parent;
        this.request = request;
    }

    public void run() {
        Intent intent = new Intent(this.parent.parent.activity, WebViewActivity.class);
        // Example: a response whose value list holds two entries passes only the first entry's
        // value as url, and the second is ignored.
        if (!(this.request == null || this.request.getResponse() == null)) {
            Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) this.request.getResponse();
            if (!(resp == null || resp.value == null || resp.value.size() <= 0)) {
                intent.putExtra("url", resp.value.get(0).value);
                this.parent.parent.activity.startActivity(intent);
            }
        }
    }
}
