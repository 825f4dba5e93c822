/*
 * Message handler for InvitateFriendListActivity: a message whose what is 100 makes the activity
 * load content keyed by Doctor_GetFriends' class name.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Doctor_GetFriends;

class InvitateFriendListHandler extends Handler {
	final InvitateFriendListActivity activity;
	
	InvitateFriendListHandler(InvitateFriendListActivity activity){
		this.activity = activity;
	}
	
   @Override
   public void handleMessage(Message msg) {
       // Any other what value falls through and is ignored.
       switch (msg.what) {
       		case 100://刷新邀请列表
       			activity.getContent(Doctor_GetFriends.class.getName());
               break;
       }
   }
}
