package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Forwards a long press on a message to the chat adapter's listener.
 */
class MessageLongClickListener2 implements View.OnLongClickListener {
    final ChatAdapter owner;
    final Api_SESSION_SessionMessage message;

    MessageLongClickListener2(ChatAdapter owner, Api_SESSION_SessionMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.listener.onMessageLongClick(this.message);
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;  
    }
}
