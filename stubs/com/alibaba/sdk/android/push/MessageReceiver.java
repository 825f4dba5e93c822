// Stand-in for the outside push SDK's receiver (a push service; no registry serves it), written from this app's
// callers. A run delivers a push by broadcasting ACTION_PUSH with the extra "type" ("message", "notification",
// "opened" or "removed") and the extras "messageId", "title", "content" and "extraMap" (a JSON object as text);
// onReceive turns it into the matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH = "com.alibaba.sdk.android.push.STANDIN_PUSH";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String extraMap = intent.getStringExtra("extraMap");
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "message":
                onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, content));
                break;
            case "notification":
                onNotification(context, title, content, extraMap == null ? null : toMap(extraMap));
                break;
            case "opened":
                onNotificationOpened(context, title, content, extraMap);
                break;
            case "removed":
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
        }
    }

    private static Map<String, String> toMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
