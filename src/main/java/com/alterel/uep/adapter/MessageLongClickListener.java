/*
 * Reports a long press on a message to the adapter's onMessageLongClick callback and consumes the
 * event.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Long-press listener for messages, triggering the message context callback.
 */
class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    MessageLongClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        presenter.listener.onMessageLongClick(message);
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click.
        return true;
    }
}
