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
        // Returns true to consume the long press, so the click listener does not also fire; the
        // listener must be non-null.
        presenter.listener.onMessageLongClick(message);
        return true;
    }
}
