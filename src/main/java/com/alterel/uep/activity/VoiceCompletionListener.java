/*
 * Resets a voice message icon once playback ends. It stops the activity's shared animation on
 * frame 0 and shows the static icon that matches the bubble side.
 */
package com.alterel.uep.activity;

import android.media.MediaPlayer;

import com.alterel.uep.doctor.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceDownloadListener outer;

    VoiceCompletionListener(VoiceDownloadListener voiceDownloadListener) {
        this.outer = voiceDownloadListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        outer.activity.voiceAnimation.selectDrawable(0);
        outer.activity.voiceAnimation.stop();
        outer.view.clearAnimation();
        // A view tagged "LEFT" gets the left icon. Any other tag, including null, gets the right
        // one.
        if ("LEFT".equals((String) outer.view.getTag())) {
            outer.view.setBackgroundResource(R.drawable.voice_left3);
        } else
            outer.view.setBackgroundResource(R.drawable.voice_right3);
    }
}
