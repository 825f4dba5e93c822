/*
 * Runs on whatever executor DoctorService submits it to and looks up the doctor through
 * getCachedDoctorInfo. It passes that result straight to the callback on the same thread, and the
 * Callable itself returns nothing.
 */
package com.alterel.uep.cache;

import java.util.concurrent.Callable;

/**
 * Background half of DoctorService.loadDoctorInfo.
 */
class DoctorLoadTask implements Callable<Void> {
    final DoctorService service;
    final long userId;
    final DoctorCallback callback;

    DoctorLoadTask(DoctorService service, long userId, DoctorCallback callback) {
        this.service = service;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public Void call() {
        callback.onDoctorLoaded(service.getCachedDoctorInfo(userId));
        return null;
    }
}
