/*
 * When run, asks the detail activity to load the conference again through the get-conference
 * request, the same request the load and reload runnables send.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Conference_GetConf;

class MeetingDetailRefreshRunnable implements Runnable {
    final MeetingDetailActivity activity;

    MeetingDetailRefreshRunnable(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String value = Conference_GetConf.class.getName();
        activity.getContent(value);
    }
}
