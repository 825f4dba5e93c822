/*
 * Starts playback of a voice message shown on the left side, giving the callback the bubble's
 * image view with the left-side play animation as its background.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.doctor.R;

/**
 * Click listener for left-side voice message bubbles.
 * Switches to the left-side play animation and triggers playback.
 */
class VoiceLeftClickListener implements View.OnClickListener {
    final ChatAdapter presenter;
    final MessageViewHolder holder;
    final Api_SESSION_SessionMessage message;

    VoiceLeftClickListener(ChatAdapter presenter, MessageViewHolder holder, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (presenter.listener != null) {
            // The animation background is set before the callback runs, so the view passed to
            // onVoiceClick already carries the left-side animation.
            holder.image.setBackgroundResource(R.anim.voice_left_play);
            presenter.listener.onVoiceClick(message, 0, holder.image);
        }
    }
}
