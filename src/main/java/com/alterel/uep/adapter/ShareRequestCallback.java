package com.alterel.uep.adapter;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

/**
 * Async request callback for fetching share URLs.
 * On completion, launches the WebViewActivity with the share URL fetched from the API
 * and the article metadata (title, content, pic URL).
 */
class ShareRequestCallback implements RequestListener {
    final ChatAdapter presenter;
    final long articleId;
    final String title;
    final String content;
    final String picUrl;

    ShareRequestCallback(ChatAdapter presenter, long articleId, String title, String content, String picUrl) {
        this.presenter = presenter;
        this.articleId = articleId;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }

    /**
     * Completion may arrive off the UI thread, so the activity launch is posted to the UI thread.
     */
    @Override
    public void onComplete(BaseRequest request) {
        presenter.activity.runOnUiThread(new ShareIntentRunnable(this, request));
    }
}
