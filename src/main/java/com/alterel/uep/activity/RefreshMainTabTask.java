/*
 * Runnable wrapper around MainTabActivity.refreshTipVisibility, so that the refresh can be posted
 * or scheduled as a task.
 */
package com.alterel.uep.activity;

class RefreshMainTabTask implements Runnable {
    final MainTabActivity activity;

    RefreshMainTabTask(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshTipVisibility();
    }
}
