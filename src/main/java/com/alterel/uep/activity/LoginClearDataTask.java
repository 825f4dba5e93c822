/*
 * Callable for background use that asks the doctor service to fetch the current doctor and returns
 * null, so its result carries no data.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class LoginClearDataTask
        implements Callable {
    final LoginActivity activity;

    LoginClearDataTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return clearData();
    }

    public Void clearData() {
        DoctorService.getInstance().fetchCurrentDoctor();
        return null;
    }
}
