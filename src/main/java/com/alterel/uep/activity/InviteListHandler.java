/*
 * Handler for NewFriendActivity that reloads the invite list with Friend_GetInviteList when it
 * receives message 100; any other what value is ignored.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Friend_GetInviteList;

class InviteListHandler extends Handler{

	final NewFriendActivity activity;
	InviteListHandler(NewFriendActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.getContent(Friend_GetInviteList.class.getName());
			break;
		}
	}
}
