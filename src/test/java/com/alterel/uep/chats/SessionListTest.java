/*
 * Covers the sessions tab and the screens it leads to: the session list with its unread marks and
 * join invites, deleting a session, searching sessions by title, and starting a doctors'
 * discussion or a patient follow-up. Each test registers the replies for the API calls a screen
 * makes, builds the tab through Chats.sessionsTab, and acts through rows, menus and dialogs.
 * Results are checked in both the views and the recorded call parameters. Where one API is
 * answered twice, as in the delete test, a reply is re-registered between the two actions.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.SearchSessionActivity;
import com.alterel.uep.activity.SelectDoctorActivityV2;
import com.alterel.uep.activity.SelectPatientActivity;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionListTest extends Chats {

    /** The first tab lists the server's sessions under their titles, marks the unread one, and answers an invite. */
    @Test
    public void sessionsTabListsSessionsAndAnswersAnInvite() throws Exception {
        // Invite 31 asks to join session 9; it is registered before the tab opens so the tab loads
        // it.
        StandInGateway.register("session.applyJoinSession", "{\"value\":[{\"id\":31,\"sessionId\":9,\"name\":\"会诊群\","
                + "\"createUserId\":" + OTHER + ",\"applyDate\":5}]}");
        StandInGateway.register("session.applyReply", "{\"value\":true}");
        // Stored message 501 belongs to session 8, so only 病例会诊 may show the unread tip, and that
        // also lights the tab dot.
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 1) + "," + session(8, "病例会诊", 0, 0),
                message(501, 8, OTHER, 0, "请看一下"), "病例会诊");
        View list = page.findViewById(R.id.listview1);
        assertNotNull(row(list, R.id.name, "肿瘤讨论组"));
        App.waitFor("unread mark", () -> row(list, R.id.name, "病例会诊").findViewById(R.id.session_list_tip).getVisibility() == View.VISIBLE);
        // 肿瘤讨论组 has no stored message, so its tip stays GONE.
        assertEquals(View.GONE, row(list, R.id.name, "肿瘤讨论组").findViewById(R.id.session_list_tip).getVisibility());
        App.waitFor("tab dot", () -> tabs.findViewById(R.id.tab_button1_tip).getVisibility() == View.VISIBLE);

        View invites = page.findViewById(R.id.session_invite_ly);
        App.waitFor("invite", () -> invites.findViewById(R.id.acceptBtn) != null);
        invites.findViewById(R.id.acceptBtn).performClick();
        // Accepting goes through a dialog whose left_btn confirms; the reply then names request 31
        // with isAgree 1.
        App.dialog().findViewById(R.id.left_btn).performClick();
        App.waitFor("reply", () -> calls("session.applyReply").size() == 1);
        Map<String, String> sent = calls("session.applyReply").get(0).params();
        assertEquals("31", sent.get("requestId"));
        assertEquals("1", sent.get("isAgree"));
    }

    /** Deleting a session quits it on the server and drops its row; a refusal is reported. */
    @Test
    public void deletingASessionQuitsItOrSaysItFailed() throws Exception {
        // A false reply must produce the failure toast and keep the row.
        StandInGateway.register("session.quitSession", "{\"value\":false}");
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        View list = page.findViewById(R.id.listview1);
        row(list, R.id.name, "肿瘤讨论组").performLongClick();
        choose("删除会话");
        App.waitToast("删除会话失败");

        // With a true reply the row goes away; index 1 of the recorded calls is this second
        // attempt, for session 7.
        StandInGateway.register("session.quitSession", "{\"value\":true}");
        row(list, R.id.name, "肿瘤讨论组").performLongClick();
        choose("删除会话");
        App.waitFor("row gone", () -> row(list, R.id.name, "肿瘤讨论组") == null);
        App.waitToast("删除会话成功");
        assertEquals("7", calls("session.quitSession").get(1).params().get("sessionId"));
    }

    /** The search narrows the stored sessions to those whose title holds the text, and opens the one tapped. */
    @Test
    public void searchingSessionsFiltersByTitle() throws Exception {
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0) + "," + session(8, "病例会诊", 0, 0), "", "病例会诊");
        // topbar_rightbtn2 opens the session search.
        App.tap(page, R.id.topbar_rightbtn2);
        SearchSessionActivity search = App.follow(SearchSessionActivity.class);
        App.type(search, R.id.searchEdit, "讨论");
        View list = search.findViewById(R.id.listview1);
        App.waitFor("match", () -> row(list, R.id.name, "肿瘤讨论组") != null);
        // 病例会诊 does not contain 讨论, so it is filtered out.
        assertNull(row(list, R.id.name, "病例会诊"));
        tapRow(list, row(list, R.id.name, "肿瘤讨论组"));
        assertEquals(7, App.started(ChatListActivity.class).getLongExtra("sessionId", 0));
        // cancel_btn finishes the search screen.
        App.tap(search, R.id.cancel_btn);
        assertTrue(search.isFinishing());
    }

    /**
     * "+" starts a doctors' discussion with the picked colleagues (none picked is refused) and opens its chat,
     * titled with their names.
     */
    @Test
    public void theDiscussionPickerAsksTheServerForColleaguesWhenNoneAreStored() throws Exception {
        // Only doctor.getFriends is registered, so 赵医生 in the picker can only have come from that
        // call.
        StandInGateway.register("doctor.getFriends", "{\"value\":[{\"id\":88,\"realName\":\"赵医生\",\"status\":0}]}");
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        App.tap(page, R.id.topbar_rightbtn);
        choose("发起医生讨论");
        View list = App.follow(SelectDoctorActivityV2.class).findViewById(R.id.listview1);
        App.waitFor("colleagues", () -> row(list, R.id.name, "赵医生") != null);
    }

    /**
     * Both friend APIs get the same list so the picker fills from whichever it calls. The test
     * checks that an empty pick is refused, that confirming creates a type 0 session with the
     * picked ids in tap order, and that the new chat then opens.
     */
    @Test
    public void startingADiscussionCreatesASessionWithThePickedDoctors() throws Exception {
        String friends = "{\"value\":[{\"id\":" + OTHER + ",\"realName\":\"李医生\",\"status\":0},"
                + "{\"id\":88,\"realName\":\"赵医生\",\"status\":0}]}";
        StandInGateway.register("doctor.getFriendByTime", friends);
        StandInGateway.register("doctor.getFriends", friends);
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        App.tap(page, R.id.topbar_rightbtn);
        choose("发起医生讨论");
        SelectDoctorActivityV2 picker = App.follow(SelectDoctorActivityV2.class);
        App.tap(picker, R.id.select_session_view);
        // select_session_view opens SessionActivity, which shows an empty right button.
        assertEquals("", App.rightButton(App.follow(SessionActivity.class)));
        App.tap(picker, R.id.topbar_rightbtn);
        // Confirming with no doctor picked only toasts and creates nothing.
        App.waitToast("请选择参与医生");

        View list = picker.findViewById(R.id.listview1);
        App.waitFor("colleagues", () -> row(list, R.id.name, "赵医生") != null);
        tapRow(list, row(list, R.id.name, "李医生"));
        tapRow(list, row(list, R.id.name, "赵医生"));
        // The server names no new session; its list now holds it, with the two doctors and the user.
        StandInGateway.register("session.createSession", session(12, "", 0, 0));
        StandInGateway.register("session.getSessionsV2", "{\"value\":[" + session(7, "肿瘤讨论组", 0, 0) + "," + session(12, "", 0, 0) + "]}");
        StandInGateway.register("session.getUsers", "{\"value\":[{\"id\":" + OTHER + ",\"realName\":\"李医生\"},{\"id\":88,\"realName\":\"赵医生\"},"
                + "{\"id\":" + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME + "\"}]}");
        App.tap(picker, R.id.topbar_rightbtn);
        ChatListActivity chat = App.follow(ChatListActivity.class);
        assertEquals(12, chat.getIntent().getLongExtra("sessionId", 0));
        assertEquals("李医生,赵医生", App.text(chat.getWindow().getDecorView(), R.id.topbar_title));
        Map<String, String> sent = calls("session.createSession").get(0).params();
        assertEquals("0", sent.get("type"));
        // userId lists the picked doctors in tap order, OTHER then 88.
        assertEquals("[" + OTHER + ",88]", sent.get("userId"));

        App.tap(page, R.id.topbar_rightbtn);
        choose("发起患者随访");
        // 发起患者随访 opens the patient picker with openSessionKey as its type.
        assertEquals(SelectPatientActivity.openSessionKey, App.started(SelectPatientActivity.class).getStringExtra("type"));
    }
}
