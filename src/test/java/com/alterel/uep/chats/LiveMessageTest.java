package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveMessageTest extends Chats {

    /** A pushed message is fetched and shown in the open chat; in the background it becomes a notification. */
    @Test
    public void pushedMessagesShowInTheChatOrAsNotification() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), message(501, 7, OTHER, 0, "请看一下"), "肿瘤讨论组");
        // This baseline lets the wait below tell the chat's own request apart as one call more.
        int asked = calls("session.getTalksById").size();
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        // The chat's own history request (the same server method) runs through first, so the new message comes only live.
        App.waitFor("history", () -> calls("session.getTalksById").size() > asked);
        App.settle();
        // Registered only after the history has settled, so this answer, holding message 502, is
        // what the pushed id fetches.
        StandInGateway.register("session.getTalksById", "{\"value\":[" + message(502, 7, OTHER, 0, "新结果出来了") + "]}");
        App.waitFor("socket", () -> push("{\"id\":502}") > 0);
        View list = chat.findViewById(R.id.listview1);
        App.waitFor("live message", () -> row(list, R.id.message, "新结果出来了") != null);
        // Its handling runs through in the foreground before the app goes to the background.
        App.settle();

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(chat.getPackageName(), 1, null);
        // Importance CACHED for the app's own package makes the app look as if it were in the
        // background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) chat.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        StandInGateway.register("session.getTalksById", "{\"value\":[" + message(503, 7, OTHER, 0, "请尽快回复") + "]}");
        // Its result is not awaited here, since the first push already found the connection open.
        push("{\"id\":503}");
        NotificationManager notifications = (NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the foreground message 502 must not have posted
        // one.
        App.waitFor("notification", () -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The title carries the session name, and the text joins the sender's nick and the content
        // with a full-width colon.
        assertEquals("您有来自肿瘤讨论组最新回复消息", shadowOf(shown).getContentTitle().toString());
        assertEquals("李医生：请尽快回复", shadowOf(shown).getContentText().toString());
    }

    /**
     * Wraps the checked IOException as an AssertionError so the call fits inside a waitFor lambda.
     */
    private static int push(String message) {
        try {
            return StandInGateway.push(message);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
