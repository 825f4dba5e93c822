/*
 * When called, opens the chat list screen for one session, passing the session id and a
 * NOTIFICATION origin marker as intent extras.
 */
package com.alterel.uep.service;

import android.content.Intent;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.util.MainApplication;

import java.util.concurrent.Callable;

class ChatOpenCallable implements Callable<Object> {
  final AliyunPushMessageReceiver receiver;
  final long sessionId;

  ChatOpenCallable(AliyunPushMessageReceiver receiver, long sessionId) {
    this.receiver = receiver;
    this.sessionId = sessionId;
  }

  @Override
  public Object call() {
    Intent notificationIntent = new Intent(MainApplication.getInstance().getApplicationContext(), ChatListActivity.class);
    notificationIntent.putExtra("sessionId", sessionId);
    notificationIntent.putExtra("from", "NOTIFICATION");
    // The application context is not an activity, so starting an activity from it requires
    // FLAG_ACTIVITY_NEW_TASK.
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    MainApplication.getInstance().getApplicationContext().startActivity(notificationIntent);
    return null;
  }
}
