package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Long-press listener for messages, forwarding to the onMessageLongClick callback.
 */
class MessageLongPressListener implements View.OnLongClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    MessageLongPressListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the event unconsumed, so a click may still follow the long press.
        presenter.listener.onMessageLongClick(message);
        return false;
    }
}
