/*
 * Robolectric tests that walk the colleague screens starting from the address book. Each test
 * first registers, per gateway method name, the JSON that StandInGateway answers with; it then
 * opens screens and taps views. Finally it checks the request parameters the screens sent and the
 * dialogs, toasts and activities that follow. Replies are registered before an activity opens, so
 * a screen's first load already sees them. NAMES and registerFriends supply twenty friends whose
 * surnames begin with different letters, so the letter index holds one friend per group.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.NewFriendActivity;
import com.alterel.uep.activity.RequestFriendActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Friend requests, the address book with its letter index, a colleague's detail, recommendations. */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesTest extends Colleagues {
    /**
     * Twenty surnames ordered by their initials, one per letter, so the friend at index i sits in
     * letter group i. The last one, at index 19, is the friend the letter-index test opens.
     */
    static final String[] NAMES = {"安医生", "白医生", "陈医生", "丁医生", "范医生", "高医生", "黄医生", "金医生", "李医生", "马医生",
            "宁医生", "潘医生", "钱医生", "任医生", "孙医生", "唐医生", "王医生", "谢医生", "杨医生", "张医生"};

    /**
     * Registers a doctor.getFriendByTime reply that lists every name in NAMES. Each entry gets id
     * 100 plus its index, the same hospital, status 0 and dateTime 1; for example the entry at
     * index 19 gets id 119, which the detail screen later asserts.
     */
    static void registerFriends() throws Exception {
        StringBuilder friends = new StringBuilder("{\"value\":[");
        for (int i = 0; i < NAMES.length; i++) {
            // The comma goes only before entries after the first, so the array stays valid JSON.
            friends.append(i > 0 ? "," : "").append("{\"id\":").append(100 + i).append(",\"realName\":\"").append(NAMES[i])
                    .append("\",\"hospital\":\"第一医院\",\"status\":0,\"dateTime\":1}");
        }
        StandInGateway.register("doctor.getFriendByTime", friends.append("]}").toString());
    }

    @Test
    public void acceptsAnUnverifiedColleaguesRequestAndRefusesIt() throws Exception {
        // One pending request, id 31, from user 7. The accept and refuse calls must send back the
        // request id, not the user id.
        StandInGateway.register("friend.getInviteList", "{\"value\":[{\"id\":31,\"reqFriendId\":7,\"reqName\":\"李医生\",\"reqMsg\":\"加个好友\"}]}");
        // Status 1 for the requester is the case in which accepting raises the warning dialog
        // checked below.
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":1,\"dbEntity\":{\"id\":7,\"name\":\"李医生\"}}");
        StandInGateway.register("friend.getReqReceipt", "{\"value\":true}");
        App.tap(addrBook(), R.id.add_friend);
        NewFriendActivity requests = App.follow(NewFriendActivity.class);
        assertEquals("0", sent("friend.getInviteList").get("reqType"));
        App.waitFor("request row", () -> shows(requests, "加个好友"));

        // Accepting on the first row shows the warning first. The left button of that dialog is
        // the one that goes on to accept, as the isAgree of 1 shows.
        nth(requests.getWindow().getDecorView(), R.id.acceptBtn, 0).performClick();
        waitDialog("对方还未通过真实医师身份审核，请谨慎交流");
        App.dialog().findViewById(R.id.left_btn).performClick();
        assertEquals("31", sent("friend.getReqReceipt").get("requestId"));
        assertEquals("1", sent("friend.getReqReceipt").get("isAgree"));
        waitToast("操作成功");

        // Refusal is driven by calling the list's onMenuItemClick by reflection, with position 0,
        // a null SwipeMenu and menu index 0, instead of performing a swipe.
        ReflectionHelpers.callInstanceMethod(requests.findViewById(R.id.listview1), "onMenuItemClick",
                ClassParameter.from(int.class, 0), ClassParameter.from(SwipeMenu.class, null), ClassParameter.from(int.class, 0));
        // Waits until a second getReqReceipt call is recorded. calls can throw a checked
        // exception, which the lambda rethrows as AssertionError so a failure still ends the test.
        App.waitFor("refusal", () -> {
            try {
                return StandInGateway.calls("friend.getReqReceipt").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Read after the second call, this gives the refusal's parameters: isAgree 0, where the
        // acceptance sent 1.
        assertEquals("0", sent("friend.getReqReceipt").get("isAgree"));
    }

    @Test
    public void listsFriendsByLetterAndOpensChatsAndRemovesThem() throws Exception {
        registerFriends();
        // Status 2 for user 119; with this reply the detail screen shows the btn_v view the test
        // waits for before tapping talk.
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":119,\"name\":\"张医生\",\"hospital\":\"第一医院\"}}");
        StandInGateway.register("session.createSession", "{\"id\":501,\"name\":\"张医生\",\"type\":0}");
        StandInGateway.register("friend.delFriend", "{\"value\":true}");
        AddrBookActivityV2 book = addrBook();
        App.waitFor("friends", () -> shows(book, "安医生"));
        App.laidOut(row(withText(book, "安医生")), R.id.name, R.id.hospital);
        ExpandableListView list = (ExpandableListView) book.findViewById(R.id.listview1);

        View bar = book.findViewById(R.id.slide_bar);
        // The touch lands at 25.5/27 of the bar's height, the middle of the 26th of 27 equal
        // bands, which the next assertion expects to select Z.
        float y = bar.getHeight() * (25.5f / 27);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("Z", App.text(book.getWindow().getDecorView(), R.id.slide_tips));
        App.waitFor("Z's friends", () -> shows(book, "张医生"));

        // Group 19, child 0 is the Z friend, id 119. getPackedPositionForChild and
        // getFlatListPosition turn that into the flat position that performItemClick needs.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(19, 0)), 0);
        Intent opened = App.started(DoctorDetailActivity.class);
        assertEquals(119L, opened.getLongExtra("id", 0));
        DoctorDetailActivity detail = App.open(DoctorDetailActivity.class, opened);
        App.waitFor("talk button", () -> detail.findViewById(R.id.btn_v).isShown());
        click(detail, R.id.talkbtn);
        // The session is requested for the single user 119, sent as an array, and the chat opens
        // with session id 501 from the reply.
        assertEquals("[119]", sent("session.createSession").get("userId"));
        assertEquals(501L, App.started(ChatListActivity.class).getLongExtra("sessionId", 0));

        App.tap(detail, R.id.topbar_rightbtn);
        // Item 1 of the top-right popup deletes the friend, sending friendId 119 with type 0.
        pick(popup().findViewById(R.id.plistview), 1);
        assertEquals("119", sent("friend.delFriend").get("friendId"));
        assertEquals("0", sent("friend.delFriend").get("type"));
        waitToast("已删除好友请求");
    }

    @Test
    public void recommendsColleaguesToAddOrToLookAt() throws Exception {
        StandInGateway.register("friend.getFriendsRecommend", "{\"value\":[{\"userId\":77,\"name\":\"周医生\",\"hospitalName\":\"第二医院\"}]}");
        AddrBookActivityV2 book = addrBook();
        // head_menu2 switches the address book to the recommendation list, which is loaded from
        // friend.getFriendsRecommend.
        App.tap(book, R.id.head_menu2);
        App.waitFor("recommendation", () -> shows(book, "第二医院"));
        sent("friend.getFriendsRecommend");
        App.laidOut(row(withText(book, "第二医院")), R.id.name, R.id.hospital, R.id.acceptBtn);

        // The first row's button asks to add user 77 through RequestFriendActivity, while a click
        // on the row itself opens user 77's detail.
        nth(book.getWindow().getDecorView(), R.id.acceptBtn, 0).performClick();
        RequestFriendActivity request = App.follow(RequestFriendActivity.class);
        assertTrue(request.getIntent().getStringExtra("doctor").contains("77"));
        nth(book.getWindow().getDecorView(), R.id.whole_rl, 0).performClick();
        assertEquals(77L, App.started(DoctorDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void showsAColleagueWhoseDetailComesWithoutProfile() throws Exception {
        StandInGateway.register("friend.getFriendsRecommend", "{\"value\":[{\"userId\":77,\"name\":\"周医生\",\"hospitalName\":\"第二医院\"}]}");
        // A reply with status 1 and no dbEntity. The detail screen must still fill its status
        // text, which is 认证中 for this status.
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":1}");
        AddrBookActivityV2 book = addrBook();
        App.tap(book, R.id.head_menu2);
        App.waitFor("recommendation", () -> shows(book, "第二医院"));
        nth(book.getWindow().getDecorView(), R.id.whole_rl, 0).performClick();
        DoctorDetailActivity detail = App.open(DoctorDetailActivity.class, App.started(DoctorDetailActivity.class));
        App.waitFor("status", () -> "认证中".equals(App.text(detail.getWindow().getDecorView(), R.id.doctor_status)));
    }
}
