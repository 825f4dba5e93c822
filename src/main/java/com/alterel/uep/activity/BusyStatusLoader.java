/*
 * Callable that fetches the doctor's busy setting from the DoctorService singleton. It returns the
 * same entity type that BusyStatusCallback reads from its task.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;
import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class BusyStatusLoader implements Callable {
    final MainTabActivity activity;

    BusyStatusLoader(MainTabActivity activity) {
        this.activity = activity;
    }

    public Object call() {
        return loadBusyStatus();
    }

    public Api_DOCTOR_BusyEntity loadBusyStatus() {
        return DoctorService.getInstance().getBusySet();
    }
}
