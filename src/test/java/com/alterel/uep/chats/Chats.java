/*
 * Base of the chat tests. It builds server answers as JSON text, registers them on the
 * StandInGateway, starts the app through App, and then drives lists, swipes and popup menus the
 * way a finger would. sessionsTab is the usual entry point. It registers the sessions, members,
 * messages and doctor details, starts the tabs and the service, and waits for the wanted row and
 * for the service's first message fetch before it returns the sessions page. row, tapRow, swipe
 * and choose work only on rows currently laid out in a list, so callers wait for a row before
 * acting on it.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Shared set-up of the chat tests: the doctor's sessions on the stand-in, the app started with its service. */
abstract class Chats {
    /**
     * Id of the colleague who creates every session built here and sends every message not from
     * the doctor; sessionsTab also registers him as a member and as the doctor behind
     * getDoctorInfoByUserId.
     */
    static final long OTHER = 77;
    /**
     * Set by sessionsTab to the started tab host, so tests can read tab-level views such as the
     * unread dot; it stays null in tests that start the app themselves.
     */
    MainTabActivity tabs;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and so before any register call a subclass makes.
        App.gateway();
    }

    /** A session of the doctor and colleague 77 ("李医生") as the server sends it. */
    static String session(long id, String name, int type, int showTop) {
        // Built by plain concatenation, so name must hold no quote or backslash. Only id, name,
        // type and showTop vary; modifiedTime, creator and status are the same for every session.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"type\":" + type + ",\"showTop\":" + showTop
                + ",\"modifiedTime\":1000,\"createUserId\":" + OTHER + ",\"status\":0}";
    }

    /**
     * Builds one message as the server sends it. The nick follows the sender: the doctor's own
     * name for App.DOCTOR_ID, otherwise 李医生. The content, with its quotes escaped, is parsed by
     * Gson's JsonParser into a JSON string that prints back with proper escaping. The date is a
     * fixed base plus the id, so a higher id is always a later message: id 501 is dated
     * 1500000000501.
     */
    static String message(long id, long sessionId, long from, int type, String content) {
        return "{\"id\":" + id + ",\"sessionId\":" + sessionId + ",\"fromUserId\":" + from + ",\"fromNick\":\""
                + (from == App.DOCTOR_ID ? App.DOCTOR_NAME : "李医生") + "\",\"type\":" + type + ",\"content\":"
                + com.google.gson.JsonParser.parseString("\"" + content.replace("\"", "\\\"") + "\"") + ",\"date\":" + (1500000000000L + id) + "}";
    }

    /**
     * Registers the sessions (and their messages) on the stand-in, starts the app and its background service as the
     * host does, and waits until the sessions tab lists the session called {@code shown}.
     */
    SessionActivityV2 sessionsTab(String sessions, String messages, String shown) throws Exception {
        StandInGateway.register("session.getSessionsV2", "{\"value\":[" + sessions + "]}");
        // Both members carry sessionId 7, whatever sessions are registered.
        StandInGateway.register("session.getAllUsers", "{\"value\":[{\"id\":" + OTHER + ",\"realName\":\"李医生\",\"sessionId\":7},"
                + "{\"id\":" + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME + "\",\"sessionId\":7}]}");
        StandInGateway.register("session.getTalksById", "{\"value\":[" + messages + "]}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"headerImageUrl\":\"\",\"dbEntity\":{\"id\":" + OTHER + ",\"name\":\"李医生\"}}");
        // The doctor has colleagues and patients, so the app opens on the sessions tab.
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"doctorCount\":1,\"patientCount\":1,\"dbEntity\":{\"id\":"
                + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\"}}");
        // Every answer is registered before the start, so the requests made as the app and the
        // service come up find them.
        tabs = App.start();
        App.service();
        // The sessions page is the embedded activity the tab host holds under id "1"; the cast
        // fails if that tab holds another page.
        SessionActivityV2 page = (SessionActivityV2) tabs.getLocalActivityManager().getActivity("1");
        // Waiting on the visible row covers both the fetch and the list's layout, not just the
        // server call.
        App.waitFor("session " + shown, () -> row(page.findViewById(R.id.listview1), R.id.name, shown) != null);
        // The service's round that synced the sessions goes on to fetch the latest messages; a test may register
        // other answers next, so the round runs through first.
        App.waitFor("latest messages", () -> !calls("session.getTalksById").isEmpty());
        App.settle();
        return page;
    }

    /** Opens the chat of the listed session called {@code title} from the sessions tab. */
    ChatListActivity openChat(SessionActivityV2 page, String title) {
        View list = page.findViewById(R.id.listview1);
        // The title must already be shown, since row looks only at laid-out rows.
        tapRow(list, row(list, R.id.name, title));
        return App.follow(ChatListActivity.class);
    }

    /** The shown row of a list whose view {@code id} reads {@code text}, or null. */
    static View row(View list, int id, String text) {
        // Only children currently laid out are searched, not the whole adapter, so a row scrolled
        // out of view counts as absent; when titles repeat, the first matching child wins.
        AbsListView l = (AbsListView) list;
        for (int i = 0; i < l.getChildCount(); i++) {
            View v = l.getChildAt(i).findViewById(id);
            // A child without the view id, or whose view is not a TextView, is skipped instead of
            // failing.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a shown row as a finger would. */
    static void tapRow(View list, View row) {
        AbsListView l = (AbsListView) list;
        // The position comes from the row view itself, so the click carries the same position and
        // id a real tap on that row would give.
        int position = l.getPositionForView(row);
        l.performItemClick(row, position, l.getItemIdAtPosition(position));
        // Idling lets the tasks posted by the click run before the caller checks the result.
        App.idle();
    }

    /** Drags a row leftwards across the list, as a finger opens its menu. */
    static void swipe(View list, View row) {
        // The drag runs at the row's vertical middle, from 10 pixels inside the right edge to 300
        // pixels further left: on a list 480 wide, that is from x 470 to x 170.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        // Event times 0, 10, 20 and 30 ms keep the four events in order as one gesture, and
        // sending them to the list lets its own touch handling see the drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x - 300, y, 0));
        App.idle();
    }

    /** Picks the entry {@code label} of the menu that popped up last. */
    static void choose(String label) {
        // Idling first lets a menu shown by a posted task appear before Robolectric is asked for
        // the latest popup window.
        App.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu", popup);
        ListView items = (ListView) popup.getContentView().findViewById(R.id.plistview);
        // Each entry is built afresh from the adapter and searched for the label text; the click
        // passes the index as both position and id.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            View cell = items.getAdapter().getView(i, null, items);
            if (App.find(cell, label) != null) {
                items.performItemClick(cell, i, i);
                App.idle();
                return;
            }
        }
        // Reached only when no entry of the menu holds the label.
        throw new AssertionError("no menu entry " + label);
    }

    /** Some time passes, as between a user's taps (the app ignores a tap that follows another at once). */
    static void pause() {
        App.later();
        // Advancing the main looper by 600 ms also runs any task delayed by up to that long.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** The calls of {@code method} the stand-in kept. */
    static List<StandInGateway.Call> calls(String method) {
        try {
            // The checked IOException is turned into an AssertionError so that lambdas passed to
            // App.waitFor can call this without a throws clause.
            return StandInGateway.calls(method);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
