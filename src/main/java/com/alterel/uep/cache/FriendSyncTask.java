/*
 * Lets DoctorService run syncDoctorFriends off the calling thread. call performs the whole sync on
 * the executor's thread and returns null, as a Callable<Void> must.
 */
package com.alterel.uep.cache;

import java.util.concurrent.Callable;

/**
 * Background half of DoctorService.syncDoctorFriendsInBackground.
 */
class FriendSyncTask implements Callable<Void> {
    final DoctorService service;

    FriendSyncTask(DoctorService service) {
        this.service = service;
    }

    @Override
    public Void call() {
        service.syncDoctorFriends();
        return null;
    }
}
