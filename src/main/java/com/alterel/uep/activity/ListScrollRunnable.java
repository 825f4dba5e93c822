/*
 * Posted with a delay after an upload starts, to move the chat list's selection to position 130.
 */
package com.alterel.uep.activity;

class ListScrollRunnable implements Runnable {
    final VoiceUploadCallback owner;

    ListScrollRunnable(VoiceUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listView.setSelection(130);
    }
}
