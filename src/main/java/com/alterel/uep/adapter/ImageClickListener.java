/*
 * Handles taps on an image message: in select mode it asks the adapter's callback to retry the
 * message, otherwise it opens ImagePreviewActivity with all image paths and the tapped one.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ImagePreviewActivity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Click listener for image messages, opening the preview activity
 * or retrying when in select mode.
 */
class ImageClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    ImageClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The adapter's selectMode flag is read at tap time, so a row bound before the mode
        // changed still follows the current mode.
        if (presenter.selectMode) {
            presenter.listener.onMessageRetry(message);
        } else {
            Intent intent = new Intent(presenter.activity, ImagePreviewActivity.class);
            // "paths" holds every unique content path from the adapter and "currentPath" the
            // tapped message's content, so the preview can open at that image among the others.
            intent.putExtra("paths", presenter.getUniqueTextContents());
            intent.putExtra("currentPath", message.content);
            presenter.activity.startActivity(intent);
        }
    }
}
