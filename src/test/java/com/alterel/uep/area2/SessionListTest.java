package com.alterel.uep.area2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SessionListTest extends Area2 {

    /** J1: the first tab lists the server's sessions under their titles, marks the unread one, and answers an invite. */
    @Test
    public void sessionsTabListsSessionsAndAnswersAnInvite() throws Exception {
        StandInGateway.register("session.applyJoinSession", "{\"value\":[{\"id\":31,\"sessionId\":9,\"name\":\"会诊群\","
                + "\"createUserId\":" + OTHER + ",\"applyDate\":5}]}");
        StandInGateway.register("session.applyReply", "{\"value\":true}");
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 1) + "," + session(8, "病例会诊", 0, 0),
                message(501, 8, OTHER, 0, "请看一下"), "病例会诊");
        View list = page.findViewById(R.id.listview1);
        assertNotNull(row(list, R.id.name, "肿瘤讨论组"));
        App.waitFor("unread mark", () -> row(list, R.id.name, "病例会诊").findViewById(R.id.session_list_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, R.id.name, "肿瘤讨论组").findViewById(R.id.session_list_tip).getVisibility());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tab_button1_tip).getVisibility());

        View invites = page.findViewById(R.id.session_invite_ly);
        App.waitFor("invite", () -> invites.findViewById(R.id.acceptBtn) != null);
        invites.findViewById(R.id.acceptBtn).performClick();
        App.dialog().findViewById(R.id.left_btn).performClick();
        App.waitFor("reply", () -> calls("session.applyReply").size() == 1);
        Map<String, String> sent = calls("session.applyReply").get(0).params();
        assertEquals("31", sent.get("requestId"));
        assertEquals("1", sent.get("isAgree"));
    }

    /** J1: deleting a session quits it on the server and drops its row; a refusal is reported. */
    @Test
    public void deletingASessionQuitsItOrSaysItFailed() throws Exception {
        StandInGateway.register("session.quitSession", "{\"value\":false}");
        SessionActivityV2 page = sessionsTab(session(7, "肿瘤讨论组", 0, 0), "", "肿瘤讨论组");
        View list = page.findViewById(R.id.listview1);
        row(list, R.id.name, "肿瘤讨论组").performLongClick();
        choose("删除会话");
        App.waitFor("refusal", () -> "删除会话失败".equals(App.toast()));

        StandInGateway.register("session.quitSession", "{\"value\":true}");
        row(list, R.id.name, "肿瘤讨论组").performLongClick();
        choose("删除会话");
        App.waitFor("row gone", () -> row(list, R.id.name, "肿瘤讨论组") == null);
        assertEquals("删除会话成功", App.toast());
        assertEquals("7", calls("session.quitSession").get(1).params().get("sessionId"));
    }
}
