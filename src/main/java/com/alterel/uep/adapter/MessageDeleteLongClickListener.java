package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Long-click listener for message views, forwarding to the onMessageLongClick callback.
 */
class MessageDeleteLongClickListener implements View.OnLongClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    MessageDeleteLongClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false so the event is not consumed; the listener must be non-null.
        presenter.listener.onMessageLongClick(message);
        return false;
    }
}
