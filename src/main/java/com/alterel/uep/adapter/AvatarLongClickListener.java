package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * A long press on a sender's avatar hands the sender's id to the adapter's listener.
 */
class AvatarLongClickListener implements View.OnLongClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    AvatarLongClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        presenter.listener.onIdSelected(message.fromUserId);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
