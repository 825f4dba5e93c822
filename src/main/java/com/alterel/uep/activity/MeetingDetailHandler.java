package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Conference_GetConf;

/**
 * Handler that reloads the conference when it receives message 1 (the poll timer and pushed
 * meeting notices send it); other codes are ignored.
 */
class MeetingDetailHandler extends Handler {
    final MeetingDetailActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's Looper, so this must be
     * built on a Looper thread such as the main thread.
     */
    MeetingDetailHandler(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.getContent(Conference_GetConf.class.getName());
        }
    }
}
