package com.alterel.uep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.NotificationHelper;
import com.alterel.uep.service.UEPService;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The background service and the push receiver turn a new message into a notification that opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * The Robolectric application, fetched again in setUp for each test and used for system
     * services and broadcasts.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The gateway has to be installed before any reply is registered on it, so this call comes
        // first.
        App.gateway();
        // Registered for every test, so any profile fetch gets the shared Start.DOCTOR reply.
        StandInGateway.register("doctor.getDoctorInfo", Start.DOCTOR);
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aMessagePushedOverTheSocketBecomesANotificationThatOpensTheChat() throws Exception {
        App.start();
        // Starting the app must have started UEPService; getNextStartedService takes the oldest
        // entry off the queue of started services.
        assertEquals(UEPService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Api_SESSION_SessionMessage earlier = new Api_SESSION_SessionMessage();
        earlier.id = 500;
        earlier.sessionId = 9;
        // Stores an earlier message, id 500 in session 9, locally before the service runs, so the
        // session already has a local history when message 501 arrives.
        LocalDataStore.getInstance().saveChatMessages(Collections.singletonList(earlier));
        // The talk fetch returns message 501 of session 9, dated now, whose content is later
        // matched in the notification text.
        StandInGateway.register("session.getTalksById", "{\"value\":[{\"id\":501,\"sessionId\":9,\"content\":\"术后复查结果出来了\","
                + "\"fromUserId\":7,\"fromNick\":\"张三\",\"type\":0,\"date\":" + System.currentTimeMillis() + "}]}");
        // Marks the screen as off, so the notification path is run as it would be on a device that
        // is not in use.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);

        App.service();
        // The socket request must carry the stored user token as its _tk parameter.
        assertEquals("user-token", Start.sent("ws.api").get("_tk"));
        // Retries the push until it returns a count above zero; a checked exception from it is
        // rethrown as an AssertionError because the lambda cannot throw it.
        App.waitFor("the push", () -> {
            try {
                return StandInGateway.push("{\"id\":501,\"sessionId\":9}") > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for exactly one notification, so a second one from the same message also fails the
        // test.
        App.waitFor("the notification", () -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shadowOf(shown).getContentText().toString().contains("术后复查结果出来了"));
        // The notification's pending intent must open ChatListActivity for session 9; getLongExtra
        // defaults to 0, so a missing extra fails the check.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChatListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(9, open.getLongExtra("sessionId", 0));
    }

    @Test
    public void anEmptyNotificationFetchKeepsTheMarkOfTheLast() throws Exception {
        App.start();
        StandInGateway.register("doctor.getNotification", "{\"value\":[]}");
        // Two refreshes that both get an empty list: the second fetch must send the same dateTime
        // as the first, so an empty result does not move the mark.
        SessionManager.getInstance().refreshNotifications();
        SessionManager.getInstance().refreshNotifications();
        List<StandInGateway.Call> fetches = StandInGateway.calls("doctor.getNotification");
        assertEquals(2, fetches.size());
        assertEquals(fetches.get(0).params().get("dateTime"), fetches.get(1).params().get("dateTime"));
    }

    @Test
    public void theServiceTimerUploadsThePageLogAndStopsWhenRefused() throws Exception {
        App.start();
        // A false reply is the refusal that must stop further uploads.
        StandInGateway.register("tracelog.addLogs", "{\"value\":false}");
        App.service();
        // The logs parameter must include the enterPage entry for MainActivity recorded while the
        // app started; the message shows the whole logs text if it fails.
        String logs = Start.sent("tracelog.addLogs").get("logs");
        assertTrue(logs, logs.contains("\"pageName\":\"MainActivity\"") && logs.contains("\"actionType\":\"enterPage\""));
        // After everything pending has run, the call count is still one, so the refusal stopped
        // the timer from uploading again.
        App.settle();
        assertEquals(1, StandInGateway.calls("tracelog.addLogs").size());
    }

    @Test
    public void anOpenedPushNotificationOpensItsChat() throws Exception {
        App.start();
        // A push broadcast of type opened; msgBody is a JSON string nested inside extraMap's JSON,
        // hence the double escaping of its quotes.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_PUSH).putExtra("type", "opened")
                .putExtra("extraMap", "{\"msgBody\":\"{\\\"id\\\":601,\\\"sessionId\\\":12}\"}"));
        Intent chat = App.started(ChatListActivity.class);
        assertEquals(12, chat.getLongExtra("sessionId", 0));
        // NEW_TASK is needed because the chat is started from a receiver's context rather than
        // from an activity.
        assertTrue((chat.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** A profile whose details are missing still lets system notices through, in front and behind, and moves their mark on. */
    @Test
    public void noticesForAProfileWithoutDetailsMoveTheMarkOn() throws Exception {
        App.start();
        // Gives the notification helper the application context it posts with.
        NotificationHelper.getInstance().setContext(app);
        MainApplication.getInstance().doctorEntity.dbEntity = null;
        StandInGateway.register("doctor.getNotification", "{\"value\":[{\"id\":3,\"msgContent\":\"证书审核通过\",\"dateTime\":1700000000000}]}");
        // The first refresh runs while the app is still in front.
        SessionManager.getInstance().refreshNotifications();
        // An empty process list makes the app look as if it runs in the background for the second
        // refresh.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        SessionManager.getInstance().refreshNotifications();
        // The second fetch sends the dateTime of notice 3, so the first refresh moved the mark on
        // even without profile details.
        assertEquals("1700000000000", StandInGateway.calls("doctor.getNotification").get(1).params().get("dateTime"));
        // Only one notification is posted across both refreshes.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
