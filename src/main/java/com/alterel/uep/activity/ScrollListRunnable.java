package com.alterel.uep.activity;

class ScrollListRunnable implements Runnable {
    ScrollListRunnable(VoiceRecordCallback parent) {
        this.parent = parent;
    }

    final VoiceRecordCallback parent;
    @Override
    public void run() {
        // Jumps to the last row, as the reload handler does.
        parent.activity.listView.setSelection(parent.activity.listView.getCount() - 1);
    }
}
