/*
 * Reacts to a voice download. onSuccess only prints. onError treats its msg argument as a local
 * file path. It starts the bubble's frame animation, plays the file if it exists, and otherwise
 * restores the static icon at once. A completion listener is installed on the shared MediaPlayer
 * so the icon is reset when playback ends.
 */
package com.alterel.uep.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.alterel.uep.callback.ResultListener;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;

import java.io.File;

/**
 * 语音下载结果监听
 */
class VoiceDownloadListener implements ResultListener {
    final ChatListActivity activity;
    final View view;

    VoiceDownloadListener(ChatListActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(String url, String localPath) {
        // No playback starts on this callback.
        System.out.println(url + "ErrorMsg:" + localPath);
    }

    @Override
    public void onError(String errorCode, String msg) {
        DebugLogCat.LogDbg("ChatListActivity", "音频文件下载完成：" + msg);
        DelayedImageView voiceIcon = (DelayedImageView) view;
        // The background must be an AnimationDrawable, because the cast fails for any other
        // drawable.
        activity.voiceAnimation = (AnimationDrawable) voiceIcon
                .getBackground();
        activity.voiceAnimation.start();
        File file = new File(msg);
        // A missing file undoes the animation straight away, so the bubble does not keep spinning.
        if (file.exists()) {
            DebugLogCat.LogDbg("ChatListActivity", "播放本地音频文件" + msg);
            activity.playAudio(msg);
        } else {
            activity.voiceAnimation.selectDrawable(0);
            activity.voiceAnimation.stop();
            view.clearAnimation();
            if ("LEFT".equals((String) view.getTag())) {
                view.setBackgroundResource(R.drawable.voice_left3);
            } else
                view.setBackgroundResource(R.drawable.voice_right3);
        }
        // The listener is installed after playAudio is called and on both branches. It replaces
        // any listener set for an earlier bubble.
        activity.mediaPlayer.setOnCompletionListener(new VoiceCompletionListener(this));

    }
}
