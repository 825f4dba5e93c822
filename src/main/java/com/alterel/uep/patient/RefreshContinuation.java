/*
 * Reloads the friend list after the background sync; it is attached with onSuccess, so it runs
 * only when the sync finishes without error or cancellation.
 */
package com.alterel.uep.patient;

import bolts.Continuation;
import bolts.Task;

class RefreshContinuation implements Continuation<Void, Void> {
    RefreshContinuation(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    public Void then(Task<Void> task) {
        fragment.loadFriends();
        return null;
    }
}
