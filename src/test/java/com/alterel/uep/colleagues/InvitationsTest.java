/*
 * Tests of inviting the phone's contacts by SMS and of the clinic group. The contact flow runs
 * from the address book through AddFriendActivity and AddMobileFriendListActivity to the invite
 * list, then a confirm screen and a result screen. The clinic flow writes a letter to the group,
 * invites friends who are not in it yet and accepts an invitation to it.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.AddFriendActivity;
import com.alterel.uep.activity.AddMobileFriendListActivity;
import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.InvitMobileUserConfirmActivity;
import com.alterel.uep.activity.InvitMobileUserResultActivity;
import com.alterel.uep.activity.InvitateFriendListActivity;
import com.alterel.uep.activity.InviteMobileFriendListActivity;
import com.alterel.uep.activity.MyGroupActivity;
import com.alterel.uep.activity.SendLetterActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Inviting the phone's contacts by SMS, and the clinic group. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest extends Colleagues {
    @Test
    public void invitesTickedContactsBySms() throws Exception {
        // Contacts are read from AddColleagueTest.Contacts, set up as the provider for the
        // com.android.contacts authority; friend.importAddrBook then answers with one contact.
        Robolectric.setupContentProvider(AddColleagueTest.Contacts.class, "com.android.contacts");
        StandInGateway.register("friend.importAddrBook", "{\"value\":[{\"name\":\"孙老师\",\"nick\":\"孙\",\"phoneNumber\":\"13900000010\",\"status\":3}]}");
        StandInGateway.register("doctor.doSMSInviteDr", "{\"value\":[{\"name\":\"孙老师\",\"status\":4}]}");
        App.tap(addrBook(), R.id.topbar_rightbtn);
        App.tap(App.follow(AddFriendActivity.class), R.id.add_mobile_btn);
        App.tap(App.follow(AddMobileFriendListActivity.class), R.id.add_friend);
        InviteMobileFriendListActivity contacts = App.follow(InviteMobileFriendListActivity.class);
        ExpandableListView list = (ExpandableListView) contacts.findViewById(R.id.listview1);
        // Waits until the adapter holds exactly one group, the single contact returned.
        App.waitFor("contacts", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        // Confirming with nothing ticked only shows a toast and stays on this screen.
        App.tap(contacts, R.id.btn_confirm);
        waitToast("请选择您要邀请的医生");

        // Ticking group 0, child 0 selects that contact and updates the reward hint asserted next.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        assertEquals("5U币奖励", App.text(contacts.getWindow().getDecorView(), R.id.btn_hite_ubcount));
        App.tap(contacts, R.id.btn_confirm);
        InvitMobileUserConfirmActivity confirm = App.follow(InvitMobileUserConfirmActivity.class);
        // An empty message is refused with a toast. A non-empty one is sent with the ticked
        // contact's phone number inside inviteInfoEntity.
        App.type(confirm, R.id.editText1, "");
        App.tap(confirm, R.id.button1);
        waitToast("发送短信内容不能为空");
        App.type(confirm, R.id.editText1, "一起来用吧");
        App.tap(confirm, R.id.button1);
        assertEquals("一起来用吧", sent("doctor.doSMSInviteDr").get("content"));
        assertTrue(sent("doctor.doSMSInviteDr").get("inviteInfoEntity").contains("13900000010"));
        InvitMobileUserResultActivity result = App.follow(InvitMobileUserResultActivity.class);
        // The result screen reports one invited doctor, matching the single entry in the
        // doSMSInviteDr reply.
        assertTrue(shows(result, "已成功向1位医生发出邀请"));
    }

    @Test
    public void writesToTheClinicGroupInvitesToItAndAnswersItsInvitations() throws Exception {
        // Only user 7 has isClinic 1, so he is the group's member and user 8 is the one offered
        // for invitation.
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":7,\"realName\":\"李医生\",\"hospital\":\"第一医院\",\"status\":0,\"isClinic\":1},"
                + "{\"id\":8,\"realName\":\"赵医生\",\"status\":0,\"isClinic\":0}]}");
        StandInGateway.register("friend.getInviteList", "{\"value\":[{\"id\":41,\"reqFriendId\":9,\"reqName\":\"钱医生\"}]}");
        StandInGateway.register("friend.request", "{\"value\":true}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":9,\"name\":\"钱医生\"}}");
        StandInGateway.register("friend.getReqReceipt", "{\"value\":true}");
        MyGroupActivity group = doctorSessions(MyGroupActivity.class, R.id.mygroupbtn, true);
        App.waitFor("member", () -> shows(group, "李医生"));
        App.laidOut(row(withText(group, "李医生")), R.id.name, R.id.hospital);
        // The add-member row, two parents above its button, must also be laid out with a name.
        App.laidOut((View) group.findViewById(R.id.addmemberbtn).getParent().getParent(), R.id.name);
        App.tap(group, R.id.sendallbtn);
        // Writing to all passes the members' ids to SendLetterActivity, and the first one is 7.
        assertEquals(7L, App.started(SendLetterActivity.class).getLongArrayExtra("userIds")[0]);

        App.tap(group, R.id.addmemberbtn);
        InvitateFriendListActivity invite = App.follow(InvitateFriendListActivity.class);
        App.waitFor("friends and invitations", () -> shows(invite, "赵医生") && shows(invite, "钱医生邀请您加入临床小组"));
        // The first add button invites user 8 with type 1.
        nth(invite.getWindow().getDecorView(), R.id.addbtn, 0).performClick();
        assertEquals("8", sent("friend.request").get("reqUserId"));
        assertEquals("1", sent("friend.request").get("type"));
        waitToast("邀请成功");

        ((View) nth(invite.getWindow().getDecorView(), R.id.invite_title, 0).getParent()).performClick();
        // The click on the invitation row above opens the inviter's detail. Agreeing there answers
        // request 41 with isAgree 1.
        Intent opened = App.started(DoctorDetailActivity.class);
        DoctorDetailActivity detail = App.open(DoctorDetailActivity.class, opened);
        App.tap(detail, R.id.agreebtn);
        assertEquals("41", sent("friend.getReqReceipt").get("requestId"));
        assertEquals("1", sent("friend.getReqReceipt").get("isAgree"));
        waitToast("添加成功");
    }

    @Test
    public void aClinicGroupWithoutMembersGetsNoLetter() throws Exception {
        // With false passed and no friend list registered the group has no members, so writing to
        // all only shows a toast.
        App.tap(doctorSessions(MyGroupActivity.class, R.id.mygroupbtn, false), R.id.sendallbtn);
        waitToast("临床小组没有成员");
    }
}
