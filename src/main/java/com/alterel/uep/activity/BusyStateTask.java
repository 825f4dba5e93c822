package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.concurrent.Callable;

/**
 * Sends the busy choice of the busy prompt (1 stays busy, 0 goes online) with the auto-reply text;
 * SettingResultCallback shows the answer.
 */
class BusyStateTask implements Callable<Api_BoolResp> {
    final MainTabActivity activity;
    final int busy;
    final String autoReply;

    BusyStateTask(MainTabActivity activity, int busy, String autoReply) {
        this.activity = activity;
        this.busy = busy;
        this.autoReply = autoReply;
    }

    public Api_BoolResp call() {
        return DoctorService.getInstance().isBusy(busy, autoReply);
    }
}
