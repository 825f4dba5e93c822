package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

/**
 * Click listener that forwards the sender's user ID to the onUserClick callback.
 */
class UserAvatarClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    UserAvatarClickListener(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null here.
        presenter.listener.onUserClick(message.fromUserId);
    }
}
