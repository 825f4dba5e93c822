/*
 * Runnable that tells the session activity's adapter its data changed, and does nothing if no
 * adapter exists yet.
 */
package com.alterel.uep.activity;

class SessionAdapterRefresher implements Runnable {

    final SessionActivity activity;

    SessionAdapterRefresher(SessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.adapter != null) {
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
