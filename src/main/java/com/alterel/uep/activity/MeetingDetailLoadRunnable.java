/*
 * When run, starts the get-conference request through the detail activity, so loading the
 * conference can be posted to a handler.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Conference_GetConf;

class MeetingDetailLoadRunnable implements Runnable {
    final MeetingDetailActivity activity;

    MeetingDetailLoadRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String value = Conference_GetConf.class.getName();
        activity.getContent(value);
    }
}
