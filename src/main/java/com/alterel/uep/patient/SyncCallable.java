/*
 * Runs the DoctorService friend sync as the background step of the refresh started in
 * FriendFragment.onResume, returning null because the task carries no result.
 */
package com.alterel.uep.patient;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class SyncCallable implements Callable<Void> {
    SyncCallable(FriendFragment fragment) {
        this.fragment = fragment;
    }

    final FriendFragment fragment;
    @Override
    public Void call() {
        DoctorService.getInstance().syncDoctorFriends();
        return null;
    }
}
