package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.concurrent.Callable;

/**
 * Raw Callable: call returns Object, which holds the Api_BoolResp from queryStatus.
 */
class BusyStateTask
        implements Callable {
    final MainTabActivity activity;
    final int index;
    final String key;

    BusyStateTask(MainTabActivity activity0, int i, String s) {
        activity = activity0;
        index = i;
        key = s;
    }

    @Override
    public Object call() {
        return queryStatus();
    }

    /**
     * Runs the busy query with the given index and key, intended as a Callable background task.
     */
    public Api_BoolResp queryStatus() {
        return DoctorService.getInstance().isBusy(index, key);
    }
}
