package com.alterel.uep.activity;

/**
 * Posted runnable that reloads the chat message list.
 */
class ChatRefreshTask implements Runnable {
    final ChatListActivity activity;

    ChatRefreshTask(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshMessages();
    }
}
