/*
 * Parses a pushed JSON message into a map and routes it to SessionManager. Messages with an id go
 * to checkNewMessages at most once per id for the life of the process, and those without an id
 * trigger a notification refresh. The synchronized entry point keeps the shared handled-id map
 * consistent across threads. A mainPage of zero or less selects the overloads without a page
 * argument.
 */
package com.alterel.uep.service;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class MessageHandler {
  public static boolean isBusy = false;
  public static boolean isSuspended = false;
  public static Gson gson = new Gson();
  private static Map<Long, Long> handledIds = new HashMap<Long, Long>();

  public static synchronized void handleMessage(String message, int mainPage) {
    System.out.println(message);
    Map<String, Object> msgObj;
    try {
      msgObj = gson.fromJson(message, Map.class);
      if (msgObj != null && msgObj.size() > 0) {
        if (msgObj != null && msgObj.containsKey("id")) {
          long id = CommonUtils.toLong(msgObj.get("id"), 0);
          // each message id is handled only once
          if (!handledIds.containsKey(id)) {
            handledIds.put(id, id);
            if (mainPage <= 0) {
              SessionManager.getInstance().checkNewMessages(msgObj);
            } else {
              SessionManager.getInstance().checkNewMessages(msgObj, mainPage);
            }
          }
        } else {
          if (mainPage <= 0) {
            SessionManager.getInstance().refreshNotifications();
          } else {
            SessionManager.getInstance().refreshNotifications(mainPage);
          }
        }
      }
    } catch (JsonSyntaxException jsonEx) {
      DebugLogCat.LogDbg("UEPMessageReceiver", "解析推送通知错误！");
    }
  }

  public static void clearHandled(long id) {
  }
}
