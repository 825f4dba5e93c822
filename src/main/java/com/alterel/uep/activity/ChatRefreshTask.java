package com.alterel.uep.activity;

/**
 * Posted runnable that refreshes the meeting float.
 */
class ChatRefreshTask implements Runnable {
    final ChatListActivity activity;

    ChatRefreshTask(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateMeetingFloat();
    }
}
