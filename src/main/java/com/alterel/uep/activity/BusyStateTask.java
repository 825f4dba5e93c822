/*
 * Sends the doctor's busy flag and auto-reply text to the server through DoctorService.isBusy when
 * run as a Callable, and returns that request's Api_BoolResp. The values are fixed when the task
 * is built.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.concurrent.Callable;

class BusyStateTask
        implements Callable {
    final MainTabActivity activity;
    final int busy;
    final String content;

    BusyStateTask(MainTabActivity activity, int busy, String content) {
        this.activity = activity;
        this.busy = busy;
        this.content = content;
    }

    @Override
    public Object call() {
        return setBusy();
    }

    /**
     * Sets the busy state with the given busy flag and auto-reply content, intended as a Callable background task.
     */
    public Api_BoolResp setBusy() {
        return DoctorService.getInstance().isBusy(busy, content);
    }
}
