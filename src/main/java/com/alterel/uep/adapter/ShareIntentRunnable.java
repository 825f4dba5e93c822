/*
 * Runs on the UI thread after ShareRequestCallback's request completes, turning the response into
 * a share URL and opening WebViewActivity with it and the article metadata kept by the callback.
 * The activity is started only when the response holds at least one value.
 */
package com.alterel.uep.adapter;

import android.content.Intent;

import com.alterel.uep.activity.WebViewActivity;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

/**
 * UI-thread runnable that builds the share URL from the API response
 * and launches WebViewActivity.
 */
class ShareIntentRunnable implements Runnable {
    final ShareRequestCallback parent;
    final BaseRequest request;

    ShareIntentRunnable(ShareRequestCallback parent, BaseRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.presenter.activity, WebViewActivity.class);
        // A missing request or response ends the run without starting anything.
        if (request != null && request.getResponse() != null) {
            Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
            if (response != null && response.value.size() > 0) {
                // The URL is the first value's value followed by the article id, e.g. base "page"
                // and articleId 42 give "page?articleId=42".
                intent.putExtra("url", String.format("%s?articleId=%d", response.value.get(0).value, parent.articleId));
                intent.putExtra("actionType", "share");
                intent.putExtra("title", parent.title);
                intent.putExtra("content", parent.content);
                intent.putExtra("picUrl", parent.picUrl);
                parent.presenter.activity.startActivity(intent);
            }
        }
    }
}
