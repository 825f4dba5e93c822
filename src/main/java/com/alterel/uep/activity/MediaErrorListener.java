/*
 * Resets the activity's shared MediaPlayer when playback fails. Returning false means MediaPlayer
 * will also call the completion listener.
 */
package com.alterel.uep.activity;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final ChatListActivity activity;

    MediaErrorListener(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.mediaPlayer.reset();
        return false;
    }
}
