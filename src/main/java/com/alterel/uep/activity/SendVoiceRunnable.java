/*
 * Shows the resend dialog for a voice clip. It passes an empty first argument, the string 5, and
 * the clip's path, key and duration.
 */
package com.alterel.uep.activity;

class SendVoiceRunnable implements Runnable {
    SendVoiceRunnable(VoiceRecordCallback parent) {
        this.parent = parent;
    }

    final VoiceRecordCallback parent;
    @Override
    public void run() {
        parent.activity.showResendDialog("",
                String.valueOf(5), parent.path, parent.key, parent.recordTime);
    }
}
