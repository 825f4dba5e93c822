/*
 * Drives the conference-call screens. MeetingBalanceActivity is the tab, MeetingCreateActivity
 * gathers users, and MeetingDetailActivity runs a call. Users are added through
 * MeetingAddUserActivity, which opens one source screen: a typed number, phone contacts, patients
 * or doctor friends. Pick drives that two-level chain and returns both results in the order the
 * screens hand them back. The create screen's button counts picked users against a cap of 30,
 * starting at 1 for the doctor himself. Gateway replies are registered before the action that
 * triggers them, and requests are checked through sent.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.DialingActivity;
import com.alterel.uep.activity.InviteMobileFriendListActivity;
import com.alterel.uep.activity.MeetingAddUserActivity;
import com.alterel.uep.activity.MeetingBalanceActivity;
import com.alterel.uep.activity.MeetingCreateActivity;
import com.alterel.uep.activity.MeetingDetailActivity;
import com.alterel.uep.activity.SelectPatientActivity;
import com.alterel.uep.activity.SelectSessionDoctorActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Conference calls, the users picked for them, and the call minutes bought with U币. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends Colleagues {
    /**
     * Opens MeetingBalanceActivity through the meeting_ly tab, passing the boolean to myTab. The
     * tests that pick from doctor friends pass true.
     */
    MeetingBalanceActivity balance(boolean friends) {
        return myTab(MeetingBalanceActivity.class, R.id.meeting_ly, friends);
    }

    /** "添加" of a call screen, one of its sources, and the source's result handed back the way the host does. */
    static final class Pick<T extends Activity> {
        /**
         * The screen that started MeetingAddUserActivity; it receives the combined result last.
         */
        final Activity caller;
        /**
         * The intent the caller started; replaying it lets the caller match the result to its own
         * request.
         */
        final Intent addIntent;
        final MeetingAddUserActivity addUser;
        /**
         * The intent MeetingAddUserActivity started for the chosen source, used to route the
         * picker's result back.
         */
        final Intent pickIntent;
        final T picker;

        /**
         * add must make the caller start MeetingAddUserActivity, and tapping source must then
         * start type. Both started intents are opened as live activities so their result codes and
         * intents can be read later.
         */
        Pick(Activity caller, Runnable add, int source, Class<T> type) {
            this.caller = caller;
            add.run();
            addIntent = App.started(MeetingAddUserActivity.class);
            addUser = App.open(MeetingAddUserActivity.class, addIntent);
            App.tap(addUser, source);
            pickIntent = App.started(type);
            picker = App.open(type, pickIntent);
        }

        /**
         * Order matters: the picker's result goes to addUser first, and only then does addUser's
         * resulting result go to caller. App.idle lets the caller finish its handling, such as
         * sending an invite.
         */
        void handBack() {
            shadowOf(addUser).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            shadowOf(caller).receiveResult(addIntent, shadowOf(addUser).getResultCode(), shadowOf(addUser).getResultIntent());
            App.idle();
        }
    }

    @Test
    public void startsACallWithATypedNumberThenInvitesMutesAndEndsIt() throws Exception {
        MeetingCreateActivity create = follow(MeetingCreateActivity.class, balance(false), R.id.start_meeting);
        // 确定(1/30) counts the doctor alone against the cap of 30.
        App.waitFor("the doctor himself", () -> shows(create, "确定(1/30)"));
        // With one user the start is refused, since at least two are required.
        click(create, R.id.startbtn);
        waitToast("请至少选择两个用户");

        Pick<DialingActivity> typed = new Pick<>(create, () -> App.tap(create, R.id.topbar_rightbtn), R.id.youyi_input_number_ly, DialingActivity.class);
        DialingActivity dial = typed.picker;
        // A seven-digit number is rejected by the dial screen, while the 11-digit one below is
        // accepted together with its remark.
        App.type(dial, R.id.phone, "1390000");
        App.tap(dial, R.id.addbtn);
        waitToast("请输入正确的手机号码");
        App.type(dial, R.id.phone, "13900000011");
        App.type(dial, R.id.remark, "外院专家");
        App.tap(dial, R.id.addbtn);
        typed.handBack();
        App.waitFor("two users", () -> shows(create, "确定(2/30)"));

        StandInGateway.register("conference.createConference", "{\"value\":true}");
        // getConf names the doctor as host of conference 91 and lists the typed number, both with
        // status 2.
        StandInGateway.register("conference.getConf", "{\"confId\":91,\"createUserId\":" + App.DOCTOR_ID + ",\"dateTime\":1,\"drInfo\":["
                + "{\"userId\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"cellPhoneNumber\":\"" + App.PHONE + "\",\"status\":2},"
                + "{\"userId\":0,\"name\":\"外院专家\",\"cellPhoneNumber\":\"13900000011\",\"status\":2}]}");
        StandInGateway.register("conference.invitJoinConf", "{\"value\":true}");
        StandInGateway.register("conference.setConfMute", "{\"value\":true}");
        StandInGateway.register("conference.finishConf", "{\"value\":true}");
        click(create, R.id.startbtn);
        String list = sent("conference.createConference").get("list");
        assertTrue(list, list.contains("13900000011") && list.contains(App.PHONE));
        MeetingDetailActivity call = App.follow(MeetingDetailActivity.class);
        App.waitFor("the call", () -> shows(call, "主持人：" + App.DOCTOR_NAME) && shows(call, "外院专家"));

        AdapterView<?> grid = (AdapterView<?>) call.findViewById(R.id.gridview);
        // Grid position 1 is the typed participant. Item 1 of its popup mutes that number, sending
        // flag 1 and the number as a JSON array.
        pick(grid, 1);
        pick(popup().findViewById(R.id.plistview), 1);
        assertEquals("[\"13900000011\"]", sent("conference.setConfMute").get("phoneNums"));
        assertEquals("1", sent("conference.setConfMute").get("flag"));
        waitToast("已静音");

        // Grid position 0 opens the add chain inside a running call, and the number picked there
        // goes straight to invitJoinConf with confId 91.
        Pick<DialingActivity> more = new Pick<>(call, () -> pick(grid, 0), R.id.youyi_input_number_ly, DialingActivity.class);
        App.type(more.picker, R.id.phone, "13900000012");
        App.tap(more.picker, R.id.addbtn);
        more.handBack();
        assertTrue(sent("conference.invitJoinConf").get("list").contains("13900000012"));
        assertEquals("91", sent("conference.invitJoinConf").get("confId"));
        waitToast("会议邀请成功，等待对方接听");

        App.waitFor("the host's close button", () -> call.findViewById(R.id.closebtn).isShown());
        App.tap(call, R.id.closebtn);
        waitDialog("确认结束本次电话会议吗？");
        App.dialog().findViewById(R.id.right_btn).performClick();
        assertEquals("91", sent("conference.finishConf").get("confId"));
        waitToast("会议已成功关闭");
    }

    @Test
    public void aPatientPickedAfterADoctorIsInvitedAlone() throws Exception {
        StandInGateway.register("conference.getConf", "{\"confId\":91,\"createUserId\":" + App.DOCTOR_ID + ",\"dateTime\":1,\"drInfo\":["
                + "{\"userId\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"cellPhoneNumber\":\"" + App.PHONE + "\",\"status\":2}]}");
        StandInGateway.register("conference.invitJoinConf", "{\"value\":true}");
        // Patient 3's details supply the phone 13900000003 that the invite must carry.
        StandInGateway.register("doctor.getPatientDetails", "{\"userId\":3,\"name\":\"患者甲\",\"phoneNumber\":\"13900000003\"}");
        follow(MeetingCreateActivity.class, balance(false), R.id.start_meeting);
        MeetingDetailActivity call = App.follow(MeetingDetailActivity.class);
        App.waitFor("the call", () -> shows(call, "主持人：" + App.DOCTOR_NAME));
        AdapterView<?> grid = (AdapterView<?>) call.findViewById(R.id.gridview);

        Pick<DialingActivity> doctor = new Pick<>(call, () -> pick(grid, 0), R.id.youyi_input_number_ly, DialingActivity.class);
        App.type(doctor.picker, R.id.phone, "13900000012");
        App.tap(doctor.picker, R.id.addbtn);
        doctor.handBack();
        waitToast("会议邀请成功，等待对方接听");

        Pick<SelectPatientActivity> patient = new Pick<>(call, () -> pick(grid, 0), R.id.youyi_patient_ly, SelectPatientActivity.class);
        patient.picker.setResult(Activity.RESULT_OK, new Intent().putExtra("patientId", 3L).putExtra("name", "患者甲"));
        patient.handBack();
        waitToast("会议邀请成功，等待对方接听");
        String list = sent("conference.invitJoinConf").get("list");
        assertTrue(list, list.contains("13900000003") && !list.contains("13900000012"));
    }

    @Test
    public void picksFriendsContactsAndPatientsButNoMoreThanThirtyUsers() throws Exception {
        // 29 friends with ids 200 to 228 and phones 13900000210 to 13900000238.
        StringBuilder friends = new StringBuilder("{\"value\":[");
        for (int i = 0; i < 29; i++) {
            friends.append(i > 0 ? "," : "").append("{\"id\":").append(200 + i).append(",\"realName\":\"医生").append(i)
                    .append("\",\"cellPhoneNumber\":\"139000002").append(10 + i).append("\",\"status\":0}");
        }
        StandInGateway.register("doctor.getFriendByTime", friends.append("]}").toString());
        // Phone contacts come from AddColleagueTest.Contacts, and importAddrBook answers with one
        // contact, 孙老师.
        Robolectric.setupContentProvider(AddColleagueTest.Contacts.class, "com.android.contacts");
        StandInGateway.register("friend.importAddrBook", "{\"value\":[{\"name\":\"孙老师\",\"nick\":\"孙\",\"phoneNumber\":\"13900000010\",\"status\":3}]}");
        StandInGateway.register("doctor.getPatientDetails", "{\"userId\":3,\"name\":\"患者甲\",\"phoneNumber\":\"13900000003\"}");
        MeetingCreateActivity create = follow(MeetingCreateActivity.class, balance(true), R.id.start_meeting);

        Pick<InviteMobileFriendListActivity> contacts = new Pick<>(create, () -> App.tap(create, R.id.topbar_rightbtn),
                R.id.youyi_mobile_ly, InviteMobileFriendListActivity.class);
        ExpandableListView contactList = (ExpandableListView) contacts.picker.findViewById(R.id.listview1);
        App.waitFor("contacts", () -> contactList.getExpandableListAdapter().getGroupCount() == 1);
        contactList.performItemClick(null, contactList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        App.tap(contacts.picker, R.id.topbar_rightbtn);
        contacts.handBack();
        // The doctor plus the contact make 2 of 30.
        App.waitFor("contact", () -> shows(create, "孙老师") && shows(create, "确定(2/30)"));

        Pick<SelectPatientActivity> patient = new Pick<>(create, () -> App.tap(create, R.id.topbar_rightbtn),
                R.id.youyi_patient_ly, SelectPatientActivity.class);
        patient.picker.setResult(Activity.RESULT_OK, new Intent().putExtra("patientId", 3L).putExtra("name", "患者甲"));
        patient.handBack();
        // The patient's phone comes from doctor.getPatientDetails, asked for with userId 3.
        assertEquals("3", sent("doctor.getPatientDetails").get("userId"));
        App.waitFor("patient", () -> shows(create, "患者甲") && shows(create, "确定(3/30)"));

        Pick<SelectSessionDoctorActivity> doctors = new Pick<>(create, () -> App.tap(create, R.id.topbar_rightbtn),
                R.id.youyi_friend_ly, SelectSessionDoctorActivity.class);
        ExpandableListView friendList = (ExpandableListView) doctors.picker.findViewById(R.id.listview1);
        // Picks 28 of the 29 friends: 3 + 28 = 31, over the cap. The button then reads 超限(31/30)
        // and starting is refused.
        for (int i = 0; i < 28; i++) {
            friendList.performItemClick(null, friendList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, i)), 0);
        }
        App.tap(doctors.picker, R.id.topbar_rightbtn);
        doctors.handBack();
        App.waitFor("friends", () -> shows(create, "超限(31/30)"));
        click(create, R.id.startbtn);
        waitToast("电话会最多容纳30人");
    }

    @Test
    public void keepsThePickedDoctorsWhenTheSearchNarrowsTheList() throws Exception {
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":7,\"realName\":\"李医生\",\"cellPhoneNumber\":\"13900000007\",\"status\":0},"
                + "{\"id\":8,\"realName\":\"赵医生\",\"cellPhoneNumber\":\"13900000008\",\"status\":0}]}");
        MeetingCreateActivity create = follow(MeetingCreateActivity.class, balance(true), R.id.start_meeting);
        Pick<SelectSessionDoctorActivity> doctors = new Pick<>(create, () -> App.tap(create, R.id.topbar_rightbtn),
                R.id.youyi_friend_ly, SelectSessionDoctorActivity.class);
        ExpandableListView friendList = (ExpandableListView) doctors.picker.findViewById(R.id.listview1);
        // One doctor from each of groups 0 and 1. The search for 赵 then narrows the list, and the
        // pick of the doctor no longer shown must still come back.
        friendList.performItemClick(null, friendList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        friendList.performItemClick(null, friendList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        App.type(doctors.picker, R.id.etSearch, "赵");
        App.tap(doctors.picker, R.id.topbar_rightbtn);
        doctors.handBack();
        // The user and the two doctors.
        App.waitFor("both doctors", () -> shows(create, "确定(3/30)"));
    }

    @Test
    public void buysCallMinutesWithEnoughUCoinsOnly() throws Exception {
        // Price table: 100 U for 10 minutes, 500 for 60 and 900 for 120. The user's balance from
        // integral.getUserTask is 200.
        StandInGateway.register("common.getParams", "{\"value\":[{\"obj\":\"conference\",\"name\":\"exchange\","
                + "\"value\":\"[{\\\"u\\\":100,\\\"time\\\":10},{\\\"u\\\":500,\\\"time\\\":60},{\\\"u\\\":900,\\\"time\\\":120}]\"}]}");
        StandInGateway.register("integral.getUserTask", "{\"integral\":200}");
        StandInGateway.register("doctor.exchangeConfTime", "{\"value\":true}");
        MeetingBalanceActivity balance = balance(false);
        App.waitFor("prices", () -> shows(balance, "兑换60分钟"));
        // The prices can show before the balance has loaded; until then a tap does nothing.
        App.waitFor("balance check", () -> {
            ((android.view.View) withText(balance, "兑换60分钟").getParent()).performClick();
            // 500 U for 60 minutes is over the 200 balance, so this dialog only appears once the
            // balance is known.
            return "U币余额不足".equals(dialogText());
        });
        ((android.view.View) withText(balance, "兑换10分钟").getParent()).performClick();
        // 10 minutes cost 100, within the balance of 200, so the confirm dialog appears. Accepting
        // it sends integral 100.
        waitDialog("您将使用100U币兑换10分钟多方电话会时长");
        App.dialog().findViewById(R.id.right_btn).performClick();
        assertEquals("100", sent("doctor.exchangeConfTime").get("integral"));
    }
}
