/*
 * Handles Aliyun push callbacks: notification payloads go to MessageHandler, an opened
 * notification opens a chat session on the UI thread, and the other callbacks only log.
 */
package com.alterel.uep.service;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import bolts.Task;

public class AliyunPushMessageReceiver extends MessageReceiver {
  @Override
  public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    if (extraMap != null) {
      // Only the msgBody extra is forwarded, as a raw string with the argument 1; a map without it
      // is ignored apart from the logging below.
      if (extraMap.containsKey("msgBody")) {
        MessageHandler.handleMessage(extraMap.get("msgBody"), 1);
      }
    } else {
      DebugLogCat.LogDbg("receiver", "@收到通知 && 自定义消息为空");
    }
    DebugLogCat.LogDbg("receiver", "收到一条推送通知 ： " + title);
    System.out.println("收到一条推送通知 ： title" + title + "summary:" + summary + "extraMap:" + extraMap);
  }

  @Override
  public void onMessage(Context context, CPushMessage cPushMessage) {
    // Pass-through messages are only logged; nothing is dispatched from here.
    try {
      DebugLogCat.LogDbg("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle());
      System.out.println("收到一条推送消息 ： " + cPushMessage.getTitle());
      System.out.println("***********" + cPushMessage.getContent() + "====" + cPushMessage.getMessageId());
    } catch (Exception e) {
      DebugLogCat.LogDbg("receiver", e.toString());
    }
  }

  @Override
  public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    DebugLogCat.LogDbg("receiver", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);
    try {
      Gson gson = new Gson();
      // Here the extras arrive as a single JSON string, and the msgBody inside it is itself JSON,
      // so it is parsed a second time from its string form.
      Map msgObj = gson.fromJson(extraMap, Map.class);
      if (msgObj != null && msgObj.containsKey("msgBody")) {
        msgObj = gson.fromJson(msgObj.get("msgBody") + "", Map.class);
        // The presence of id gates the open, but the session comes from sessionId, converted by
        // CommonUtils.toLong with 0 as the default.
        if (msgObj != null && msgObj.containsKey("id")) {
          long sessionId = CommonUtils.toLong(msgObj.get("sessionId"), 0);
          // Runs ChatOpenCallable on the main thread through the bolts UI executor.
          Task.call(new ChatOpenCallable(this, sessionId), Task.UI_THREAD_EXECUTOR);
        }
      }
    } catch (JsonSyntaxException e) {
      // Malformed JSON at either level is printed, and the tap is otherwise ignored.
      e.printStackTrace();
    }
  }

  @Override
  public void onNotificationRemoved(Context context, String messageId) {
    DebugLogCat.LogDbg("receiver", "onNotificationRemoved ： " + messageId);
  }

}
