/*
 * Message handler for AddFriendActivity: a message whose what is 100 makes the activity load
 * content keyed by Friend_GetInviteList's class name.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

import com.alterel.uep.client.api.request.Friend_GetInviteList;

  class AddFriendHandler extends Handler{
	  final AddFriendActivity activity;
	  
	  AddFriendHandler(AddFriendActivity activity){
		  this.activity = activity;
	  }
	  
  	 @Override
     public void handleMessage(Message msg) {
         // Any other what value falls through and is ignored.
         switch (msg.what) {
         		case 100://刷新邀请列表
         			activity.getContent(Friend_GetInviteList.class.getName());
                 break;
         }
     }
}
