/*
 * Ends a too-short recording: hides the short-voice notice and the popup, then stops the recorder
 * that VoiceTouchListener left running.
 */
package com.alterel.uep.activity;

import android.view.View;

class VoiceHideRunnable implements Runnable {
    VoiceHideRunnable(VoiceTouchListener parent) {
        this.parent = parent;
    }

    final VoiceTouchListener parent;
    @Override
    public void run() {
        parent.activity.voiceShortLayout.setVisibility(View.GONE);
        parent.activity.popupView.setVisibility(View.GONE);
        parent.activity.stopRecord();
    }
}
