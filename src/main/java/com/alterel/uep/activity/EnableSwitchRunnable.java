/*
 * Runnable that sets MainTabActivity's active flag to true. The slide animation listeners set the
 * same flag when their animations end.
 */
package com.alterel.uep.activity;

class EnableSwitchRunnable implements Runnable {
    final MainTabActivity activity;

    EnableSwitchRunnable(MainTabActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.active = true;
    }
}
