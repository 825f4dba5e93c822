/*
 * Continuation that ignores its task's result, calls the address book activity's loadFriends, and
 * returns null.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

class LoadFriendsCallback implements Continuation {
    private final AddrBookActivity activity;

    LoadFriendsCallback(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return runLoad(task);
    }

    public Void runLoad(Task<Void> task) {
        activity.loadFriends();
        return null;
    }
}
