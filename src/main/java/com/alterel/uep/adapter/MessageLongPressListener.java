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
        // Returning true consumes the long press, so the click listener does not also fire.
        presenter.listener.onMessageLongClick(message);
        return true;
    }
}
