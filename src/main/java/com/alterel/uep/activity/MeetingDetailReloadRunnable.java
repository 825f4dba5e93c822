/*
 * Sends the get-conference request through the detail activity each time it runs, so posting it to
 * a handler refreshes the conference state.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Conference_GetConf;

class MeetingDetailReloadRunnable implements Runnable {
    final MeetingDetailActivity activity;

    MeetingDetailReloadRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String value = Conference_GetConf.class.getName();
        activity.getContent(value);
    }
}
