/*
 * Callable that runs the doctor service's friend sync on whatever thread executes it and returns
 * null as its Void result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class SyncFriendsCallable implements Callable {
    private final AddrBookActivity activity;

    SyncFriendsCallable(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        return syncFriends();
    }

    public Void syncFriends() {
        DoctorService.getInstance().syncDoctorFriends();
        return null;
    }
}
