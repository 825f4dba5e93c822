/*
 * Forwards a tap on a message's retry control to the adapter's onMessageRetry callback.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Click listener for message retry button.
 */
class MessageRetryClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    MessageRetryClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // There is no null check, so the adapter's listener must be set before this control can be
        // tapped.
        presenter.listener.onMessageRetry(message);
    }
}
