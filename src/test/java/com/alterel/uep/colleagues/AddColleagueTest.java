/*
 * Drives each route for adding a colleague from the address book's add screen: by phone, by
 * hospital, by scanned QR code, from the phone's contacts and through WeChat. Each test registers
 * the replies first, opens AddFriendActivity through addFriend, and follows the started activities
 * with App.follow. It then checks the parameters sent through sent(name) and the toast or dialog
 * that ends the flow. The contacts route reads the nested Contacts provider, registered under the
 * contacts authority.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.alterel.uep.activity.AddFriendActivity;
import com.alterel.uep.activity.AddFriendListActivity;
import com.alterel.uep.activity.AddMobileFriendListActivity;
import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.RequestFriendActivity;
import com.alterel.uep.activity.SelectHospitalActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.MainApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXTextObject;

import cn.hugo.android.scanner.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a colleague by phone, by hospital, by QR code, from the phone's contacts and through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AddColleagueTest extends Colleagues {
    /**
     * Opens the add screen from the address book's top-right button.
     */
    AddFriendActivity addFriend() {
        App.tap(addrBook(), R.id.topbar_rightbtn);
        return App.follow(AddFriendActivity.class);
    }

    @Test
    public void findsAColleagueByPhoneAndSendsTheRequest() throws Exception {
        StandInGateway.register("doctor.getDoctorInfoByPhoneNum", "{\"id\":7,\"name\":\"李医生\",\"flag\":1}");
        StandInGateway.register("friend.request", "{\"value\":true}");
        AddFriendActivity add = addFriend();
        click(add, R.id.search_btn);
        // Searching with an empty box only toasts.
        waitToast("请输入手机号/姓名");
        App.type(add, R.id.searchEdit, "13900000007");
        click(add, R.id.search_btn);
        // The typed number goes out as phoneNumber.
        assertEquals("13900000007", sent("doctor.getDoctorInfoByPhoneNum").get("phoneNumber"));

        RequestFriendActivity request = App.follow(RequestFriendActivity.class);
        App.tap(request, R.id.topbar_rightbtn);
        // The request names the found doctor, id 7.
        assertEquals("7", sent("friend.request").get("reqUserId"));
        waitDialog("邀请已提交");
    }

    @Test
    public void asksForTheFriendRequestsWhenItOpens() throws Exception {
        addFriend();
        // Opening the add screen alone fetches the invite list with reqType 0.
        assertEquals("0", sent("friend.getInviteList").get("reqType"));
    }

    @Test
    public void addsAColleagueOfAHospital() throws Exception {
        // With one province and one city registered, the hospital query is expected to carry 杭州.
        StandInGateway.register("common.getProvinces", "{\"value\":[\"浙江\"]}");
        StandInGateway.register("common.getCities", "{\"value\":[\"杭州\"]}");
        StandInGateway.register("common.getHospitals", "{\"value\":[{\"id\":5,\"name\":\"第一医院\"}]}");
        StandInGateway.register("doctor.getDoctorByHospitalId", "{\"value\":[{\"id\":9,\"name\":\"钱医生\",\"flag\":1},{\"id\":8,\"name\":\"赵医生\",\"flag\":1}]}");
        StandInGateway.register("friend.request", "{\"value\":true}");
        App.tap(addFriend(), R.id.add_hospital_btn);
        SelectHospitalActivity hospitals = App.follow(SelectHospitalActivity.class);
        assertEquals("杭州", sent("common.getHospitals").get("city"));
        // Waits until the hospital list exists and its adapter holds the single hospital.
        App.waitFor("hospitals", () -> hospitals.findViewById(R.id.hospital_listview) != null
                && ((android.widget.ListView) hospitals.findViewById(R.id.hospital_listview)).getCount() == 1);
        pick(hospitals.findViewById(R.id.hospital_listview), 0);

        AddFriendListActivity list = App.follow(AddFriendListActivity.class);
        // Picking row 0 lists the doctors of hospital 5.
        assertEquals("5", sent("doctor.getDoctorByHospitalId").get("hospitalId"));
        App.waitFor("doctor row", () -> shows(list, "赵医生"));
        // Typing 赵 hides 钱医生, so the first addbtn left belongs to 赵医生 and the request goes to id
        // 8.
        App.type(list, R.id.etSearch, "赵");
        App.waitFor("filtered row", () -> !shows(list, "钱医生"));
        nth(list.getWindow().getDecorView(), R.id.addbtn, 0).performClick();
        App.tap(App.follow(RequestFriendActivity.class), R.id.topbar_rightbtn);
        assertEquals("8", sent("friend.request").get("reqUserId"));
    }

    @Test
    public void addsAColleagueWhoseQrCodeWasScanned() throws Exception {
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":7,\"name\":\"李医生\"}}");
        StandInGateway.register("friend.request", "{\"value\":true}");
        AddFriendActivity add = addFriend();
        App.tap(add, R.id.scan_btn);
        Intent scan = App.started(CaptureActivity.class);
        // The scan result comes back with resultCode R.string.scandoctor and extras for doctor 7.
        shadowOf(add).receiveResult(scan, R.string.scandoctor, new Intent().putExtra("name", "李医生").putExtra("id", 7L));

        DoctorDetailActivity detail = App.follow(DoctorDetailActivity.class);
        assertEquals("7", sent("doctor.getDoctorInfoByUserId").get("userId"));
        // The add button is only checked once the detail screen has loaded the doctor.
        App.waitFor("add button", () -> detail.findViewById(R.id.btn_v2).isShown());
        click(detail, R.id.addbtn);
        assertEquals("7", sent("friend.request").get("reqUserId"));
        // A request sent from the doctor's detail screen has type 0.
        assertEquals("0", sent("friend.request").get("type"));
        waitToast("好友请求已发送");
    }

    /** Two phone numbers in the phone's contacts. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and each row holds four values, so
            // MatrixCursor.addRow throws IllegalArgumentException unless the query asks for
            // exactly four columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"钱医生", "qian", 1, "13900000009"});
            cursor.addRow(new Object[] {"孙老师", "sun", 2, "13900000010"});
            return cursor;
        }

        /**
         * The remaining methods are inert, so the provider only answers queries.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void invitesTheAddableColleaguesOfThePhonesContacts() throws Exception {
        // Registering under com.android.contacts sends the app's contacts queries to Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // One book answers both import and fetch; 钱医生 has relatedUserId 9 and status 2, while 孙老师
        // has relatedUserId 0 and status 3.
        String book = "{\"value\":[{\"relatedUserId\":9,\"name\":\"钱医生\",\"nick\":\"钱\",\"phoneNumber\":\"13900000009\",\"status\":2},"
                + "{\"relatedUserId\":0,\"name\":\"孙老师\",\"nick\":\"孙\",\"phoneNumber\":\"13900000010\",\"status\":3}]}";
        StandInGateway.register("friend.importAddrBook", book);
        StandInGateway.register("friend.getAddrBook", book);
        StandInGateway.register("friend.bulkFriendInvite", "{\"value\":true}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":9,\"name\":\"钱医生\",\"hospital\":\"第二医院\"}}");
        App.tap(addFriend(), R.id.add_mobile_btn);
        AddMobileFriendListActivity contacts = App.follow(AddMobileFriendListActivity.class);
        String sentBook = sent("friend.importAddrBook").get("AddrBooks");
        // The import must carry the contacts' numbers and names.
        assertTrue(sentBook, sentBook.contains("13900000009") && sentBook.contains("孙老师"));
        // Waits until the expandable list's adapter has at least one group.
        App.waitFor("contacts", () -> contacts.findViewById(R.id.listview1) != null
                && ((android.widget.ExpandableListView) contacts.findViewById(R.id.listview1)).getExpandableListAdapter().getGroupCount() > 0);
        App.waitFor("contact's row", () -> shows(contacts, "钱医生"));
        assertEquals("", App.rightButton(contacts));
        // The contact's row must lay out its name, nick and add button.
        App.laidOut(row(withText(contacts, "钱医生")), R.id.name, R.id.nick, R.id.addbtn);

        // The only addbtn clicked is 钱医生's, so the bulk invite lists just user 9.
        click(contacts, R.id.addbtn);
        RequestFriendActivity request = App.follow(RequestFriendActivity.class);
        App.tap(request, R.id.topbar_rightbtn);
        assertEquals("[9]", sent("friend.bulkFriendInvite").get("userIds"));
        waitToast("邀请已发送");
    }

    @Test
    public void sharesTheInvitationTextThroughWeChat() throws Exception {
        // The share text is a template with {_name} and {_code} placeholders.
        StandInGateway.register("common.getParams", "{\"value\":[{\"obj\":\"weixin\",\"name\":\"sharedesc\",\"value\":\"我是{_name}，邀请码{_code}\"}]}");
        AddFriendActivity add = addFriend();
        // Requests are counted first, so ones sent earlier in the run do not count.
        int before = MainApplication.getInstance().wxApi.sentRequests.size();
        App.tap(add, R.id.add_wechat_btn);
        // A null activity makes click press button1 on the open dialog.
        click(null, R.id.button1);

        assertEquals(before + 1, MainApplication.getInstance().wxApi.sentRequests.size());
        SendMessageToWX.Req req = MainApplication.getInstance().wxApi.sentRequests.get(before);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The placeholders are filled with the signed-in doctor's name and the code K42.
        assertEquals("我是" + App.DOCTOR_NAME + "，邀请码K42", ((WXTextObject) req.message.mediaObject).text);
        // The getParams call for obj weixin must have asked for name sharedesc.
        assertEquals("sharedesc", StandInGateway.calls("common.getParams").stream()
                .filter(c -> "weixin".equals(c.params().get("obj"))).findFirst().get().params().get("name"));
    }
}
