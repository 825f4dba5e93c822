/*
 * Drives a discussion session's settings screen from the sessions tab through the chat into
 * SessionDetailActivity. It invites a colleague, renames and pins the session, and finally quits
 * it. Each gateway reply is registered before the step whose call needs it. Screen results are
 * handed back by hand with receiveResult, because Robolectric does not deliver them to the
 * launching activity on its own. The chat, the settings screens and the sessions list all work on
 * the same session, id 7, so each later step sees what an earlier one changed.
 */
package com.alterel.uep.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.SelectSessionDoctorActivity;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.activity.SessionDetailActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SessionSettingsTest extends Chats {

    /**
     * The chat's settings invite a doctor (a refusal is reported), rename and pin the session (the list and the
     * chat show the new name at once), and quit it, closing the chat.
     */
    @Test
    public void settingsInviteRenamePinAndQuit() throws Exception {
        // The picker's colleague list holds one entry, id 88. The invite call must later carry
        // that id.
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":88,\"realName\":\"赵医生\",\"status\":0}]}");
        // The session's members are one other doctor and the logged-in doctor.
        StandInGateway.register("session.getUsers", "{\"value\":[{\"id\":" + OTHER + ",\"realName\":\"李医生\"},{\"id\":"
                + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME + "\"}]}");
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        ChatListActivity chat = openChat(page, "肿瘤讨论组");
        ShadowActivity.IntentForResult settings = openSettings(chat);
        SessionDetailActivity detail = App.open(SessionDetailActivity.class, settings.intent);
        // Waits until the settings screen has filled its name field from the loaded session, so
        // the later typing replaces a loaded value.
        App.waitFor("session", () -> "肿瘤讨论组".equals(App.text(detail.getWindow().getDecorView(), R.id.session_name_tv)));

        App.tap(detail, R.id.invite_doctor);
        ShadowActivity.IntentForResult invite = shadowOf(detail).getNextStartedActivityForResult();
        SelectSessionDoctorActivity picker = App.open(SelectSessionDoctorActivity.class, invite.intent);
        View list = picker.findViewById(R.id.listview1);
        App.waitFor("colleague", () -> row(list, R.id.name, "赵医生") != null);
        tapRow(list, row(list, R.id.name, "赵医生"));
        App.tap(picker, R.id.topbar_rightbtn);
        // This is registered only after the picker confirmed and just before its result reaches
        // the settings screen. The add call that the result sets off therefore gets false, and the
        // failure toast follows.
        StandInGateway.register("session.addUser2Session", "{\"value\":false}");
        shadowOf(detail).receiveResult(invite.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        App.waitToast("添加失败");
        // The picked colleague's id goes out as a one-element JSON array, here [88].
        assertEquals("[88]", calls("session.addUser2Session").get(0).params().get("userIds"));

        App.type(detail, R.id.session_name_tv, "肿瘤MDT");
        // Toggles the pin switch; the session sent on save must carry showTop 1.
        detail.findViewById(R.id.switch2).performClick();
        // The server's updated copy is newer than the stored one.
        StandInGateway.register("session.updateSessionInfo", session(7, "肿瘤MDT", 0, 1).replace(":1000", ":2000"));
        App.tap(detail, R.id.topbar_rightbtn);
        // Saving finishes the settings screen. Waiting for isFinishing makes sure the save reply
        // was handled before the sent session is checked.
        App.waitFor("saved", detail::isFinishing);
        String sent = calls("session.updateSessionInfo").get(0).params().get("session");
        assertTrue(sent, sent.contains("\"name\":\"肿瘤MDT\"") && sent.contains("\"showTop\":1"));
        // The service's next sync is 30 s away and brings the old name: only the stored reply renames the row.
        App.waitFor("renamed row", () -> row(page.findViewById(R.id.listview1), R.id.name, "肿瘤MDT") != null);
        // Hands the finished screen's result to the chat, which then retitles itself with the new
        // name.
        shadowOf(chat).receiveResult(settings.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("肿瘤MDT", App.text(chat.getWindow().getDecorView(), R.id.topbar_title));

        // A fresh settings screen is opened because the first one has finished. Its request must
        // again use code 2001.
        settings = openSettings(chat);
        SessionDetailActivity again = App.open(SessionDetailActivity.class, settings.intent);
        // The quit row shows only once the screen has loaded the session, so the test waits for it
        // before tapping.
        App.waitFor("quit row", () -> again.findViewById(R.id.quit_patient_session_ly).isShown());
        StandInGateway.register("session.quitSession", "{\"value\":true}");
        App.tap(again, R.id.quit_patient_session_ly);
        // The quit needs confirming in the dialog's right button before any call is made.
        App.dialog().findViewById(R.id.right_btn).performClick();
        App.waitFor("quit", again::isFinishing);
        assertEquals("7", calls("session.quitSession").get(0).params().get("sessionId"));
        // The quit result, handed back to the chat, makes the chat finish too.
        shadowOf(chat).receiveResult(settings.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(chat.isFinishing());
    }

    /**
     * Returns the settings request the chat started. It asserts request code 2001, so the later
     * receiveResult calls reach the chat's matching branch.
     */
    private static ShadowActivity.IntentForResult openSettings(ChatListActivity chat) {
        App.tap(chat, R.id.topbar_rightbtn);
        ShadowActivity.IntentForResult settings = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(2001, settings.requestCode);
        return settings;
    }
}
