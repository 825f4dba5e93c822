/*
 * Reloads the group detail on the member list activity through loadGroupDetail each time it runs.
 */
package com.alterel.uep.activity;

class CooperationUserListRefreshRunnable implements Runnable {
    final CooperationUserListActivity activity;

    CooperationUserListRefreshRunnable(CooperationUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.loadGroupDetail();
    }
}
