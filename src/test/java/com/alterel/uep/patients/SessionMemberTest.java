/*
 * Covers group-chat members, reached from the sessions tab. setUp makes the group's member list
 * hold the doctor, 901 and 903, and gives the doctor's own info. groupChat stores group 3001 with
 * a chosen creator, starts the app and opens the chat. When the doctor created the group, the test
 * removes member 901 through the group detail. When 901 created it, the test picks a member for
 * the account transfer, and picking the doctor is refused.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;

import com.alterel.uep.activity.AccountTransferActivity;
import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.SelectUserManageActivity;
import com.alterel.uep.activity.SessionDetailActivity;
import com.alterel.uep.activity.UserManageActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** A group's members, removed by the group's creator, or picked to take over the account; from the group's chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SessionMemberTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        // The first member is the signed-in doctor, by id and name; the transfer test relies on
        // this to try picking oneself.
        StandInGateway.register("session.getUsers", "{\"value\":[{\"id\":" + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME
                + "\"},{\"id\":901,\"realName\":\"李医生\"},{\"id\":903,\"realName\":\"张医生\"}]}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":42,\"name\":\"" + App.DOCTOR_NAME + "\"}}");
    }

    /** Starts the app with the group 3001 of this creator, and opens its chat from the sessions tab. */
    private static ChatListActivity groupChat(long creator) throws Exception {
        // createUserId is the creator argument; removesAMember passes the doctor's id,
        // picksAMemberForTheAccountTransfer passes 901.
        StandInGateway.register("session.getSessionsV2", "{\"value\":[{\"id\":3001,\"name\":\"肿瘤讨论组\",\"type\":0,\"createUserId\":"
                + creator + ",\"modifiedTime\":1000,\"status\":0}]}");
        MainTabActivity tabs = App.start();
        App.service();
        // Tab "1" is the sessions tab, whose list shows the group by name.
        Patients.pick(tabs.getLocalActivityManager().getActivity("1"), R.id.listview1, "肿瘤讨论组");
        ChatListActivity chat = App.follow(ChatListActivity.class);
        // settle lets the opened chat finish loading before the caller taps its top bar or tools.
        App.settle();
        return chat;
    }

    @Test
    public void removesAMember() throws Exception {
        StandInGateway.register("session.delUser4Session", "{\"value\":true}");
        App.tap(groupChat(App.DOCTOR_ID), R.id.topbar_rightbtn);
        SessionDetailActivity group = App.follow(SessionDetailActivity.class);
        App.settle();
        App.tap(group, R.id.session_users_view);
        UserManageActivity members = App.follow(UserManageActivity.class);
        // The member list is fetched for group 3001, the group opened from the sessions tab.
        assertEquals("3001", Patients.sent("session.getUsers").get("sessionId"));
        // The delete button sits inside the row of member 901; clicking it opens a confirmation
        // dialog, and the removal is only sent after that dialog's right button is pressed.
        Patients.listRow(members, R.id.listview1, "李医生").findViewById(R.id.delete_btn).performClick();
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> sent = Patients.sent("session.delUser4Session");
        assertEquals("3001", sent.get("sessionId"));
        // userIds goes out as a bracketed list, here holding only 901.
        assertEquals("[901]", sent.get("userIds"));
        Patients.toast("操作成功");
    }

    @Test
    public void picksAMemberForTheAccountTransfer() throws Exception {
        Patients.tool(groupChat(901), R.id.account_transfer_btn);
        SelectUserManageActivity select = App.follow(SelectUserManageActivity.class);
        // Picking the doctor's own row is refused with a toast, and nothing is picked.
        Patients.pick(select, R.id.listview1, App.DOCTOR_NAME);
        Patients.toast("您不能选择您自己");
        App.tap(select, R.id.create_view);
        // After the refused pick, the started AccountTransferActivity must carry userId 901, the
        // creator given to groupChat, with 0 as the default if the extra is absent.
        assertEquals(901, App.started(AccountTransferActivity.class).getLongExtra("userId", 0));
    }
}
