package com.alterel.uep.activity;

class ScrollListRunnable implements Runnable {
    ScrollListRunnable(VoiceRecordCallback parent) {
        this.parent = parent;
    }

    final VoiceRecordCallback parent;
    @Override
    public void run() {
        // Jumps to position 130, the same target as the reload handler's 0x82.
        parent.activity.listView.setSelection(130);
    }
}
