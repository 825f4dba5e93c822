/*
 * Handler bound to the looper of the thread that creates it. On message code 100 it asks the
 * activity to run its address-book import request, and it ignores every other code.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Friend_ImportAddrBook;

class InviteFriendHandler extends Handler {
    final InviteMobileFriendListActivity activity;

    InviteFriendHandler(InviteMobileFriendListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.getContent(Friend_ImportAddrBook.class.getName());
                break;
            default:
                break;
        }
    }
}
