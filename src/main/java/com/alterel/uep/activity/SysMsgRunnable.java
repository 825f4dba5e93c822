/*
 * Shows a system message as a toast once per message id, using the session manager's string cache
 * as the record of ids already shown.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.SessionManager;

class SysMsgRunnable implements Runnable {
    private final BaseActivity activity;
    /**
     * Indexed by position: element 1 is the toast text and element 2 the id, so the array needs at
     * least three entries.
     */
    private final String[] messages;

    SysMsgRunnable(BaseActivity activity, String[] messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void run() {
        // show each message only once, keyed by its id
        if (SessionManager.getInstance().getCachedString(messages[2]) == null) {
            activity.showToast(messages[1]);
            SessionManager.getInstance().putCachedString(messages[2]);
        }
    }
}
