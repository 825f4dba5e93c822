/*
 * Handles messages posted to this handler: code 100 asks the owning activity to load the
 * address-book content named by Friend_GetAddrBook, and every other code is ignored.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Friend_GetAddrBook;

class AddMobileFriendHandler extends Handler {
    final AddMobileFriendListActivity activity;
    AddMobileFriendHandler(AddMobileFriendListActivity activity) {
        this.activity = activity;
    }
    @Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 100:
            this.activity.getContent(Friend_GetAddrBook.class.getName());
			break;
		default:
			break;
		}
	}
}
