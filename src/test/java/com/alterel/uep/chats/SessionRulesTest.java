/*
 * Checks the session rules below the screens by calling SessionManager and LocalDataStore
 * directly. These rules are session titles and summaries, paging of stored history, revokes, long
 * message ids, read marks and the session sync loop. setUp starts the gateway and saves a user
 * token before either singleton is fetched. The static builders deserialize JSON into the API
 * response types, so each test seeds the store or the replies with exact ids and dates.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.SharedDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the session list and the chat: titles and summaries, stored history, read marks. */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    /**
     * Fetched in setUp, after the gateway and token are in place.
     */
    SessionManager sessions;
    LocalDataStore store;

    @Before
    public void setUp() throws Exception {
        App.gateway();
        // The token expires 86400000 ms, one day, after now.
        SharedDataStore.getInstance().saveUserToken(App.DOCTOR_ID, "user-token", System.currentTimeMillis() + 86400000L);
        sessions = SessionManager.getInstance();
        store = LocalDataStore.getInstance();
    }

    /**
     * A null name leaves the name key out entirely, so the title must come from members;
     * modifiedTime is fixed at 1000.
     */
    static Api_SESSION_Session session(long id, String name, int type) throws Exception {
        return Api_SESSION_Session.deserialize("{\"id\":" + id + ",\"type\":" + type + ",\"modifiedTime\":1000"
                + (name == null ? "" : ",\"name\":\"" + name + "\"") + "}");
    }

    static Api_SESSION_SessionMessage message(long id, long sessionId, int type, String content) throws Exception {
        // Every message comes from user 77, 李医生, and is dated 2000 + id, so id 600 gives 2600.
        return Api_SESSION_SessionMessage.deserialize("{\"id\":" + id + ",\"sessionId\":" + sessionId + ",\"fromUserId\":77,"
                + "\"fromNick\":\"李医生\",\"type\":" + type + ",\"content\":\"" + content + "\",\"date\":" + (2000 + id) + "}");
    }

    /**
     * The first user is always the signed-in doctor, and the others get ids 80, 81 and so on in
     * argument order.
     */
    static String users(String... names) {
        StringBuilder b = new StringBuilder("{\"value\":[{\"id\":" + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME + "\"}");
        for (int i = 0; i < names.length; i++) {
            b.append(",{\"id\":").append(80 + i).append(",\"realName\":\"").append(names[i]).append("\"}");
        }
        return b.append("]}").toString();
    }

    /** A row's title is the session's name, else its other members' names; its summary is the last stored message. */
    @Test
    public void rowsAreTitledAndSummarised() throws Exception {
        sessions.updateSession(session(30, "肿瘤讨论组", 0));
        // A named session is titled with its name.
        assertEquals("肿瘤讨论组", sessions.getSessionInfo(30).groupDesc);

        StandInGateway.register("session.getUsers", users("李医生"));
        sessions.updateSession(session(31, null, 0));
        // An unnamed session takes the other member's name, with the signed-in doctor left out.
        assertEquals("李医生", sessions.getSessionInfo(31).groupDesc);

        StandInGateway.register("session.getUsers", users("李医生", "赵医生", "钱医生", "孙医生", "周医生"));
        store.saveChatMessages(Arrays.asList(message(600, 32, 1, "attachment/a.jpg")));
        sessions.updateSession(session(32, null, 0));
        SessionInfo row = store.getSessionBean(32);
        // Five other members are listed, but the title joins only the first four.
        assertEquals("李医生,赵医生,钱医生,孙医生", row.groupDesc);
        // The last stored message is type 1 with an attachment key, and it previews as [图片]; its
        // date is 2000 + 600.
        assertEquals("[图片]", sessions.getMessagePreview(row.lastMessageType, row.lastMessageContent));
        assertEquals(2600, row.lastMessageDate);
    }

    /** History pages go back from the newest stored message, oldest first; a revoke turns its target into a notice. */
    @Test
    public void historyPagesBackAndRevokesRewriteTheirTarget() throws Exception {
        List<Api_SESSION_SessionMessage> history = new ArrayList<Api_SESSION_SessionMessage>();
        // Stores messages with ids 1 to 25 in session 40.
        for (long id = 1; id <= 25; id++) {
            history.add(message(id, 40, 0, "m" + id));
        }
        store.saveChatMessages(history);
        // The first page from the newest message holds 20, oldest first, so ids 6 to 25.
        List<Api_SESSION_SessionMessage> latest = store.getChatMessages(40, 0, 20, -1);
        assertEquals(20, latest.size());
        assertEquals(6, latest.get(0).id);
        assertEquals(25, latest.get(19).id);
        // Paging back from id 6 returns the remaining 5, the last being id 5.
        List<Api_SESSION_SessionMessage> older = store.getChatMessages(40, 6, 20, -1);
        assertEquals(5, older.size());
        assertEquals(5, older.get(4).id);
        // A session with no stored messages gives null, not an empty list.
        assertNull(store.getChatMessages(41, 0, 20, -1));

        // Message 26, of type 13 with content "25", revokes message 25.
        store.saveChatMessages(Arrays.asList(message(26, 40, 13, "25")));
        Api_SESSION_SessionMessage revoked = store.getChatMessages(40, 24, 1, 1).get(0);
        // The stored target is rewritten to type 10, with the sender's name and a revoked notice
        // as content.
        assertEquals(10, revoked.type);
        assertEquals("李医生消息已撤销", revoked.content);
    }

    /** A stored message id beyond 32 bits reads back whole. */
    @Test
    public void aLargeMessageIdReadsBackWhole() throws Exception {
        // 5000000001 is above 2^32 = 4294967296, so the id must be stored and read back as a long.
        store.saveChatMessages(Arrays.asList(message(5000000001L, 42, 0, "医生您好")));
        assertEquals(5000000001L, store.getLastMessageId());
    }

    /** A session is unread while its newest message is newer than its read mark; the tab's dot counts doctors' and patients' sessions apart. */
    @Test
    public void unreadFollowsTheReadMark() throws Exception {
        // A type 0 and a type 2 session with no messages leave nothing unread.
        store.saveSession(session(50, "肿瘤讨论组", 0));
        store.saveSession(session(51, "张三", 2));
        assertFalse(sessions.hasUnreadGroupSessions());

        // Message 700, dated 2700, in patient session 51 is newer than any read mark, so only the
        // patient side turns unread.
        store.saveChatMessages(Arrays.asList(message(700, 51, 0, "医生您好")));
        assertTrue(sessions.hasUnreadSessionMessage(51));
        assertTrue(sessions.hasUnreadPatientSessions());
        assertFalse(sessions.hasUnreadGroupSessions());

        // Setting the read mark to the newest message date clears the unread state.
        store.saveParam("sessionitem51", "sessionitem", store.getLastMessageDate(51));
        assertFalse(sessions.hasUnreadSessionMessage(51));
        assertFalse(sessions.hasUnreadPatientSessions());
    }

    /** A full page of sessions already known still moves the next page's query on; a session the server no longer has reads as none. */
    @Test
    public void fetchedSessionsMoveTheQueryOnAndAMissingOneIsNone() throws Exception {
        StringBuilder page = new StringBuilder();
        for (int id = 1; id <= 50; id++) {
            // All 50 sessions are known locally first; the server page returns the same ids with
            // modifiedTime 2001 to 2050.
            sessions.updateSession(session(id, "组" + id, 0));
            page.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"type\":0,\"name\":\"组\",\"modifiedTime\":").append(2000 + id).append("}");
        }
        StandInGateway.register("session.getSessionsV2", "{\"value\":[" + page + "]}");
        // syncSessions pages until the server returns an empty page, so it runs on its own thread
        // while the test watches the calls.
        Thread sync = new Thread(sessions::syncSessions);
        sync.start();
        App.waitFor("the second page", () -> {
            try {
                return StandInGateway.calls("session.getSessionsV2").size() >= 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Once the second call is seen, an empty page ends the loop, and join waits for it.
        StandInGateway.register("session.getSessionsV2", "{\"value\":[]}");
        sync.join();
        // The second query starts from pointTime 2050, the largest modifiedTime on the full page,
        // although no session was new.
        assertTrue(StandInGateway.calls("session.getSessionsV2").get(1).params().get("sessionQuery").contains("\"pointTime\":2050"));

        StandInGateway.register("session.getSessions", "{\"value\":[]}");
        // Session 60 is absent both locally and on the server, so the lookup gives null.
        assertNull(sessions.getSession(60, -1));
    }
}
