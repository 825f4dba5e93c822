package com.alterel.uep.activity;

import a.j;
import a.k;

/**
 * Chained task callback that reloads friends once the prior task finishes.
 */
class LoadFriendsCallback implements j {
    private final AddrBookActivity activity;

    LoadFriendsCallback(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(k task) {
        return runLoad(task);
    }

    /**
     * The result of the prior task is ignored.
     */
    public Void runLoad(k<Void> task) {
        activity.loadFriends();
        return null;
    }
}
