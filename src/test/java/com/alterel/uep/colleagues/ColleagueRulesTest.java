/*
 * Checks the rules under the colleague flows: what a phone search answers for unknown or
 * already-friend doctors, which contacts are listed or invitable, and when the new-friend and
 * recommendation dots show. The h1200dp qualifier gives a tall screen, so every contact row is
 * laid out and shown() can find it. The dot tests call DoctorService directly, then watch the
 * address-book tab redraw.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.activity.AddFriendActivity;
import com.alterel.uep.activity.AddMobileFriendListActivity;
import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.NewFriendActivity;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules that the colleague jobs rest on: search answers, address-book statuses, red dots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ColleagueRulesTest extends Colleagues {
    @Test
    public void aSearchTellsNotFoundAndAlreadyFriends() throws Exception {
        App.tap(addrBook(), R.id.topbar_rightbtn);
        AddFriendActivity add = App.follow(AddFriendActivity.class);
        App.type(add, R.id.searchEdit, "13900000007");
        // The reply is swapped between two taps on the same screen. Flag 2 gives the not-found
        // dialog and flag 0 the already-friends dialog.
        StandInGateway.register("doctor.getDoctorInfoByPhoneNum", "{\"id\":7,\"flag\":2}");
        click(add, R.id.search_btn);
        waitDialog("未查询到");
        StandInGateway.register("doctor.getDoctorInfoByPhoneNum", "{\"id\":7,\"flag\":0}");
        click(add, R.id.search_btn);
        waitDialog("已是好友关系");
    }

    @Test
    public void contactsShowTheirStatusAndOnlyAddableOnesAreInvited() throws Exception {
        Robolectric.setupContentProvider(AddColleagueTest.Contacts.class, "com.android.contacts");
        // Of the four entries, the first two show with their status labels. The entry without a
        // nick and the logged-in doctor's own entry are not listed. No addable contact remains, so
        // the add button only gives the nothing-to-add toast.
        String book = "{\"value\":[{\"relatedUserId\":9,\"name\":\"钱医生\",\"nick\":\"钱\",\"status\":0},"
                + "{\"relatedUserId\":10,\"name\":\"孙医生\",\"nick\":\"孙\",\"status\":1},"
                + "{\"relatedUserId\":11,\"name\":\"无昵称\",\"status\":2},"
                + "{\"relatedUserId\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"nick\":\"我\",\"status\":2}]}";
        StandInGateway.register("friend.importAddrBook", book);
        StandInGateway.register("friend.getAddrBook", book);
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":9,\"hospital\":\"第一医院\"}}");
        App.tap(addrBook(), R.id.topbar_rightbtn);
        App.tap(App.follow(AddFriendActivity.class), R.id.add_mobile_btn);
        AddMobileFriendListActivity contacts = App.follow(AddMobileFriendListActivity.class);
        App.waitFor("contacts", () -> shows(contacts, "钱医生") && shows(contacts, "已是好友") && shows(contacts, "等待接受"));
        assertFalse(shows(contacts, "无昵称"));
        assertFalse(shows(contacts, App.DOCTOR_NAME));
        click(contacts, R.id.addbtn);
        waitToast("暂无可添加通讯录好友！");
    }

    @Test
    public void theNewFriendDotFollowsTheNewestRequestUntilTheRequestsAreSeen() throws Exception {
        AddrBookActivityV2 book = addrBook();
        assertFalse(book.findViewById(R.id.new_friends_tip).isShown());
        // The newest request here is dated 900, newer than anything seen, so the dot must appear.
        StandInGateway.register("friend.getInviteList", "{\"value\":[{\"id\":1,\"reqDate\":500},{\"id\":2,\"reqDate\":900}]}");
        DoctorService.getInstance().fetchFriendInvites();
        App.waitFor("dot", () -> book.findViewById(R.id.new_friends_tip).isShown());
        // A later list with only older dates does not clear the flag. The dot stays until the
        // requests are opened.
        StandInGateway.register("friend.getInviteList", "{\"value\":[{\"id\":1,\"reqDate\":300}]}");
        DoctorService.getInstance().fetchFriendInvites();
        assertTrue(DoctorService.getInstance().hasNewFriendItem());

        App.tap(book, R.id.add_friend);
        App.follow(NewFriendActivity.class);
        // Opening the new-friends screen clears the flag. notifyFriendChanged is then needed for
        // the tab to redraw without its dot.
        assertFalse(DoctorService.getInstance().hasNewFriendItem());
        DoctorService.getInstance().notifyFriendChanged();
        App.waitFor("no dot", () -> !book.findViewById(R.id.new_friends_tip).isShown());
    }

    @Test
    public void theRecommendationDotClearsWhenTheRecommendationsAreOpened() throws Exception {
        // A recommendation time of 1000 makes the dot show after refreshRecommendTime. Tapping
        // head_menu2 clears both the dot and the flag.
        StandInGateway.register("friend.getRecommendTime", "{\"value\":1000}");
        AddrBookActivityV2 book = addrBook();
        DoctorService.getInstance().refreshRecommendTime();
        App.waitFor("dot", () -> book.findViewById(R.id.new_recommend_tip).isShown());
        App.tap(book, R.id.head_menu2);
        App.waitFor("no dot", () -> !book.findViewById(R.id.new_recommend_tip).isShown());
        assertFalse(DoctorService.getInstance().hasRecommendTimeUpdate());
    }
}
