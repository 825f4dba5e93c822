/*
 * Runs on the UI thread after the card-link request completes. It opens WebViewActivity with the
 * first returned parameter value as its "url" extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class CardOpenWebRunnable implements Runnable {

    final CardRequestCallback callback;

    final BaseRequest request;

    CardOpenWebRunnable(CardRequestCallback callback, BaseRequest request) {
        this.callback = callback;
        this.request = request;
    }

    /**
     * The Intent is built before any check, but startActivity is reached only when the response
     * holds at least one item.
     */
    public void run() {
        Intent intent = new Intent(callback.cardClickListener.activity, WebViewActivity.class);
        if (request != null && request.getResponse() != null) {
            // The cast expects the response to be an Api_COMMON_ParamEntity_ArrayResp, the type
            // the card lookup returns.
            Api_COMMON_ParamEntity_ArrayResp result = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
            // A result with no items opens nothing.
            if (result != null && result.value != null && result.value.size() > 0) {
                Api_COMMON_ParamEntity p = result.value.get(0);
                intent.putExtra("url", p.value);
                callback.cardClickListener.activity.startActivity(intent);
            }
        }
    }
}
