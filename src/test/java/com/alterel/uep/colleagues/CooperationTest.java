/*
 * Drives the doctor's cooperation-group screens under Robolectric. Each test registers a JSON
 * reply on StandInGateway for every call it expects. It opens the group tab through cooperation
 * and moves screen to screen with follow or App.follow. It then checks the parameters that sent
 * reports for a call, plus the toast or dialog text the screen shows. GROUP and MEMBERS describe
 * group 61, and the group id 61 is what the tests expect back as groupId. A reply must be
 * registered before the screen that makes the call is opened. A later register under the same name
 * changes what the next opened screen receives, as the points test shows.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alterel.uep.activity.AccountTransferActivity;
import com.alterel.uep.activity.CooperationDetailActivity;
import com.alterel.uep.activity.CooperationGroupActivity;
import com.alterel.uep.activity.CooperationIntegralTransferActivity;
import com.alterel.uep.activity.CooperationInviteActivity;
import com.alterel.uep.activity.CooperationInviteRequestActivity;
import com.alterel.uep.activity.CooperationPatientActivity;
import com.alterel.uep.activity.CooperationSettingActivity;
import com.alterel.uep.activity.CooperationTransferDetailActivity;
import com.alterel.uep.activity.CooperationUserListActivity;
import com.alterel.uep.activity.RequestFriendActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The doctor's cooperation group and the groups he joined. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest extends Colleagues {
    /**
     * Group 61 with createUserId and relatedUserId 42 and totalNumber 1. The createFriendGroup,
     * updateFriendGroup and getMyCreateGroups replies all reuse it, so every screen in these tests
     * sees the same group id.
     */
    static final String GROUP = "{\"id\":61,\"groupName\":\"王医生的协作组\",\"createUserId\":42,\"relatedUserId\":42,\"totalNumber\":1}";
    /**
     * Reply for friend.getFriendGroupById: the group plus two users, 42 and 7 (李医生), where only 7
     * carries hospital and title. The tests that press the first row's btn1 expect it to act on
     * user 7, as the delUserId and toUserId assertions show.
     */
    static final String MEMBERS = "{\"friendGroupBaseEntity\":" + GROUP + ",\"userEntityList\":[{\"userInfoEntity\":{\"id\":42,\"name\":\"王医生\"}},"
            + "{\"userInfoEntity\":{\"id\":7,\"name\":\"李医生\"},\"hospital\":\"第一医院\",\"title\":\"主任\"}]}";

    /**
     * Opens CooperationGroupActivity through the tab with the cooperation_group_ly id, passing the
     * boolean straight to myTab. The server-friends test passes false and registers only
     * doctor.getFriends for its friend list.
     */
    CooperationGroupActivity cooperation(boolean friends) {
        return myTab(CooperationGroupActivity.class, R.id.cooperation_group_ly, friends);
    }

    /**
     * Waits until a dialog shows the given text, then presses its right_btn. The tests call this
     * before asserting on the request that the confirmation sends.
     */
    static void confirmDialog(String text) {
        waitDialog(text);
        App.dialog().findViewById(R.id.right_btn).performClick();
    }

    @Test
    public void createsTheGroupThenRenamesItAndSetsItsAvatar() throws Exception {
        // Both calls answer with GROUP, so the group created here and the one updated from the
        // settings screen are both group 61.
        StandInGateway.register("friend.createFriendGroup", "{\"friendGroupBaseEntity\":" + GROUP + "}");
        StandInGateway.register("friend.updateFriendGroup", "{\"friendGroupBaseEntity\":" + GROUP + "}");
        CooperationGroupActivity group = cooperation(false);
        // No getMyCreateGroups reply is registered here, and the screen shows create_view rather
        // than the detail view.
        App.waitFor("create view", () -> group.findViewById(R.id.create_view).isShown());
        click(group, R.id.create_btn);
        assertEquals("王医生的协作组", sent("friend.createFriendGroup").get("groupName"));
        waitToast("创建成功");
        // Once the create reply arrives, the same activity switches to detail_view without a new
        // screen being opened.
        assertTrue(group.findViewById(R.id.detail_view).isShown());

        CooperationSettingActivity setting = follow(CooperationSettingActivity.class, group, R.id.group_name_view);
        App.type(setting, R.id.group_name, "肿瘤协作组");
        App.tap(setting, R.id.doctor_info_ly);
        // Item 1 of the popup list starts the ACTION_PICK intent that nextStarted returns below.
        pick(popup().findViewById(R.id.plistview), 1);
        // An 8x8 PNG is written into the cache dir so the pick result points at a file that exists
        // and decodes.
        File photo = new File(setting.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pickPhoto = nextStarted();
        assertEquals(Intent.ACTION_PICK, pickPhoto.getAction());
        // The pick result carries the photo's file URI. The screen then starts one more activity,
        // and its result is returned as RESULT_OK with no data before saving.
        shadowOf(setting).receiveResult(pickPhoto, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(setting).receiveResult(nextStarted(), Activity.RESULT_OK, null);
        click(setting, R.id.topbar_rightbtn);
        String update = sent("friend.updateFriendGroup").get("updateFriendGroup");
        // The update JSON must hold the typed name and a groupHead starting with header/, which
        // appears escaped as header\/ in the string.
        assertTrue(update, update.contains("肿瘤协作组") && update.contains("\"groupHead\":\"header\\/"));
        waitToast("更新成功");
    }

    @Test
    public void invitesAndRemovesMembersThenDissolvesTheGroup() throws Exception {
        // Two colleagues, 7 and 8, returned by both friend-list calls. User 7 is already in
        // MEMBERS, so the invite list must show only 8.
        String colleagues = "{\"value\":[{\"id\":7,\"realName\":\"李医生\",\"status\":0},"
                + "{\"id\":8,\"realName\":\"赵医生\",\"status\":0}]}";
        StandInGateway.register("doctor.getFriendByTime", colleagues);
        StandInGateway.register("doctor.getFriends", colleagues);
        StandInGateway.register("friend.getMyCreateGroups", "{\"value\":[" + GROUP + "]}");
        StandInGateway.register("friend.getFriendGroupById", MEMBERS);
        StandInGateway.register("friend.inviteUsersJoinGroup", "{\"value\":true}");
        StandInGateway.register("friend.delUser4FriendGroup", "{\"value\":true}");
        StandInGateway.register("friend.dissolutionFriendGroup", "{\"value\":true}");
        CooperationGroupActivity group = cooperation(true);
        App.waitFor("detail view", () -> group.findViewById(R.id.detail_view).isShown());
        CooperationUserListActivity members = follow(CooperationUserListActivity.class, group, R.id.group_user_manage);
        App.waitFor("member", () -> shows(members, "李医生"));

        CooperationInviteActivity invite = follow(CooperationInviteActivity.class, members, R.id.invite_title_view);
        ExpandableListView friends = (ExpandableListView) invite.findViewById(R.id.listview1);
        App.waitFor("friends not yet in the group", () -> shows(invite, "赵医生") && !shows(invite, "李医生"));
        // With 李医生 filtered out, child 0 of group 0 is 赵医生, so the invite carries userIds [8].
        friends.performItemClick(null, friends.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        App.tap(invite, R.id.topbar_rightbtn);
        // Confirming on the invite screen opens RequestFriendActivity, and its own right button is
        // what sends inviteUsersJoinGroup.
        RequestFriendActivity request = App.follow(RequestFriendActivity.class);
        App.tap(request, R.id.topbar_rightbtn);
        assertEquals("61", sent("friend.inviteUsersJoinGroup").get("groupId"));
        assertEquals("[8]", sent("friend.inviteUsersJoinGroup").get("userIds"));
        waitToast("邀请已发送");

        // The first btn1 in the member list removes user 7, and only after the confirm dialog is
        // accepted.
        nth(members.getWindow().getDecorView(), R.id.btn1, 0).performClick();
        confirmDialog("您确认要删除协作组中成员吗？");
        assertEquals("7", sent("friend.delUser4FriendGroup").get("delUserId"));
        waitToast("删除成功");
        // With the member gone, operate_view on the doctor's own group leads to the dissolve
        // confirmation for group 61.
        click(members, R.id.operate_view);
        confirmDialog("您确认要解散协作组吗？");
        assertEquals("61", sent("friend.dissolutionFriendGroup").get("groupId"));
        waitToast("协作组解散成功");
    }

    @Test
    public void invitesFromTheServersFriendsWhenNoneAreStored() throws Exception {
        // Only doctor.getFriends is registered, so 赵医生 can reach the invite screen only through
        // that call.
        StandInGateway.register("doctor.getFriends", "{\"value\":[{\"id\":8,\"realName\":\"赵医生\",\"status\":0}]}");
        StandInGateway.register("friend.getMyCreateGroups", "{\"value\":[" + GROUP + "]}");
        StandInGateway.register("friend.getFriendGroupById", MEMBERS);
        CooperationGroupActivity group = cooperation(false);
        App.waitFor("detail view", () -> group.findViewById(R.id.detail_view).isShown());
        CooperationUserListActivity members = follow(CooperationUserListActivity.class, group, R.id.group_user_manage);
        App.waitFor("member", () -> shows(members, "李医生"));
        CooperationInviteActivity invite = follow(CooperationInviteActivity.class, members, R.id.invite_title_view);
        App.waitFor("friend from the server", () -> shows(invite, "赵医生"));
    }

    @Test
    public void showsTheGroupsPatientsAndTransfersItsPointsOnlyWhenItHasSome() throws Exception {
        StandInGateway.register("friend.getMyCreateGroups", "{\"value\":[" + GROUP + "]}");
        StandInGateway.register("friend.getPatients4FriendGroup", "{\"value\":[{\"id\":3,\"name\":\"患者甲\"}]}");
        StandInGateway.register("friend.getFriendGroupById", MEMBERS);
        // A balance of 0 first: pressing a member's transfer button must end in the refusal dialog
        // quoting 0.
        StandInGateway.register("friend.getGroupIntegral", "{\"value\":0}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":7,\"name\":\"李医生\"}}");
        StandInGateway.register("friend.groupTransferIntegral", "{\"value\":true}");
        CooperationGroupActivity group = cooperation(false);
        App.waitFor("detail view", () -> group.findViewById(R.id.detail_view).isShown());
        CooperationPatientActivity patients = follow(CooperationPatientActivity.class, group, R.id.patient_view);
        // Opening the patient screen is enough to send getPatients4FriendGroup, with groupId 61
        // taken from the group.
        assertEquals("61", sent("friend.getPatients4FriendGroup").get("groupId"));
        App.waitFor("patient", () -> shows(patients, "患者甲"));

        CooperationIntegralTransferActivity empty = follow(CooperationIntegralTransferActivity.class, group, R.id.cooperation_integral_view);
        App.waitFor("member", () -> shows(empty, "李医生"));
        nth(empty.getWindow().getDecorView(), R.id.btn1, 0).performClick();
        waitDialog("协作组可用积分0，无法转账");

        // Re-registered with 100 before the screen is opened again, so the second visit loads a
        // balance it can transfer from.
        StandInGateway.register("friend.getGroupIntegral", "{\"value\":100}");
        CooperationIntegralTransferActivity transfer = follow(CooperationIntegralTransferActivity.class, group, R.id.cooperation_integral_view);
        App.waitFor("points", () -> shows(transfer, "100") && shows(transfer, "李医生"));
        nth(transfer.getWindow().getDecorView(), R.id.btn1, 0).performClick();
        // With points available, the row's btn1 opens AccountTransferActivity, whose receiver name
        // comes from doctor.getDoctorInfoByUserId.
        AccountTransferActivity account = App.follow(AccountTransferActivity.class);
        App.waitFor("receiver", () -> shows(account, "李医生"));
        App.type(account, R.id.amount_editview, "30");
        App.tap(account, R.id.submitbtn);
        // The confirm text is built from the typed amount 30 and the receiver 李医生, and accepting
        // sends groupId 61, toUserId 7 and integral 30.
        confirmDialog("从协作组账户转账30U币给李医生");
        assertEquals("61", sent("friend.groupTransferIntegral").get("groupId"));
        assertEquals("7", sent("friend.groupTransferIntegral").get("toUserId"));
        assertEquals("30", sent("friend.groupTransferIntegral").get("integral"));
        waitToast("转账成功");
    }

    @Test
    public void transferRowsScrolledToDoctorsWithoutPhotoShowTheDefaultHead() throws Exception {
        // Thirty members with ids 100 to 129. Only the first, 医生0, has a headImg, so every other
        // row should fall back to the default head.
        StringBuilder members = new StringBuilder("{\"userInfoEntity\":{\"id\":100,\"name\":\"医生0\",\"headImg\":\"head/100.png\"}}");
        for (int i = 1; i < 30; i++) {
            members.append(",{\"userInfoEntity\":{\"id\":").append(100 + i).append(",\"name\":\"医生").append(i).append("\"}}");
        }
        StandInGateway.register("friend.getMyCreateGroups", "{\"value\":[" + GROUP + "]}");
        StandInGateway.register("friend.getFriendGroupById", "{\"friendGroupBaseEntity\":" + GROUP + ",\"userEntityList\":[" + members + "]}");
        StandInGateway.register("friend.getGroupIntegral", "{\"value\":0}");
        CooperationGroupActivity group = cooperation(false);
        App.waitFor("detail view", () -> group.findViewById(R.id.detail_view).isShown());
        // A bitmap is saved under the cache file name FileNameUtil gives head/100.png with the
        // @200w_1l_2o suffix, so the first row can show a photo from the image dir.
        try (FileOutputStream out = new FileOutputStream(new File(CacheDateUtils.getImageDir(), FileNameUtil.toFileName("head/100.png@200w_1l_2o")))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CooperationIntegralTransferActivity transfer = follow(CooperationIntegralTransferActivity.class, group, R.id.cooperation_integral_view);
        App.waitFor("members", () -> shows(transfer, "医生0"));
        ListView list = transfer.findViewById(R.id.listview1);
        App.idle();
        // Keeps the first row's drawable. Scrolling by the list's height moves that row off
        // screen, and every row then visible belongs to a doctor without headImg.
        Drawable photo = ((ImageView) list.getChildAt(0).findViewById(R.id.head)).getDrawable();
        // a page of scrolling reuses the rows that leave the top, the first doctor's among them
        list.scrollListBy(list.getHeight());
        App.idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's name is the failure message, so a row still showing the first doctor's
            // photo is named in the report.
            assertNotSame(App.text(list.getChildAt(i), R.id.name), photo, ((ImageView) list.getChildAt(i).findViewById(R.id.head)).getDrawable());
        }
    }

    @Test
    public void showsTheTransfersOfAGroupThatHasNone() throws Exception {
        StandInGateway.register("friend.getMyCreateGroups", "{\"value\":[" + GROUP + "]}");
        StandInGateway.register("friend.getFriendGroupById", MEMBERS);
        StandInGateway.register("friend.getGroupIntegral", "{\"value\":0}");
        // A null value in place of a list must leave the screen with an empty list rather than
        // failing.
        StandInGateway.register("friend.getGroupTransferDetails", "{\"value\":null}");
        CooperationGroupActivity group = cooperation(false);
        App.waitFor("detail view", () -> group.findViewById(R.id.detail_view).isShown());
        CooperationIntegralTransferActivity transfer = follow(CooperationIntegralTransferActivity.class, group, R.id.cooperation_integral_view);
        CooperationTransferDetailActivity details = follow(CooperationTransferDetailActivity.class, transfer, R.id.topbar_rightbtn);
        assertEquals("61", sent("friend.getGroupTransferDetails").get("groupId"));
        App.settle();
        ListView list = details.findViewById(R.id.listview1);
        // Header and footer views are subtracted so that only data rows are counted, and the
        // expected count is 0.
        assertEquals(0, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void answersAnInvitationAndQuitsAJoinedGroup() throws Exception {
        // Invitation 71 from 李医生. The screen's text 邀请您加入协作组 is what the test waits for.
        StandInGateway.register("friend.getInvitedJoinGroups", "{\"value\":[{\"id\":71,\"groupName\":\"李医生的协作组\",\"inviteUsername\":\"李医生\"}]}");
        StandInGateway.register("friend.replyJoinGroup", "{\"value\":true}");
        String joined = "{\"id\":62,\"groupName\":\"李医生的协作组\",\"createUserId\":7,\"relatedUserId\":7,\"totalNumber\":1}";
        StandInGateway.register("friend.getMyJoinGroups", "{\"value\":[" + joined + "]}");
        StandInGateway.register("friend.getFriendGroupById", "{\"friendGroupBaseEntity\":" + joined + "}");
        StandInGateway.register("friend.quitFriendGroup", "{\"value\":true}");
        CooperationGroupActivity group = cooperation(false);
        click(group, R.id.new_request);
        CooperationInviteRequestActivity invitations = App.follow(CooperationInviteRequestActivity.class);
        App.waitFor("invitation", () -> shows(invitations, "邀请您加入协作组"));
        nth(invitations.getWindow().getDecorView(), R.id.btn1, 0).performClick();
        assertEquals("71", sent("friend.replyJoinGroup").get("reqId"));
        // btn1 on the first invitation accepts it, sending reqId 71 with isAgree 1.
        assertEquals("1", sent("friend.replyJoinGroup").get("isAgree"));
        waitToast("操作成功");

        // After accepting, the group screen lists the joined group 62 from getMyJoinGroups.
        App.waitFor("joined group", () -> shows(group, "李医生的协作组"));
        // Sets the static lastClickTime in CommonUtils to 0 before the row click below.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.alterel.uep.util.CommonUtils.class, "lastClickTime", 0L);
        row(nth(group.getWindow().getDecorView(), R.id.title, 0)).performClick();
        CooperationDetailActivity detail = App.follow(CooperationDetailActivity.class);
        App.waitFor("group", () -> shows(detail, "李医生的协作组"));
        CooperationUserListActivity members = follow(CooperationUserListActivity.class, detail, R.id.group_user_manage);
        // Group 62 was created by user 7, so operate_view offers quitting (退出协作组) and sends
        // quitFriendGroup instead of a dissolve.
        assertTrue(shows(members, "退出协作组"));
        click(members, R.id.operate_view);
        confirmDialog("您确认要退出该协作组吗？");
        assertEquals("62", sent("friend.quitFriendGroup").get("groupId"));
        waitToast("您已退出协作组");
    }
}
