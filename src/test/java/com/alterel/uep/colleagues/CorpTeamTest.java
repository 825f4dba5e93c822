/*
 * Tests of the doctors' circle and its teams. The circle screen counts friends, hospitals and
 * cities and lists the doctor's own teams, which can be quit from a long-press menu. The team list
 * leads to a team's detail, where others can be invited or the doctor can join. When he is a
 * member, the detail also leads to a member list that adds everyone as a friend. Results of picker
 * screens are passed back to their callers with receiveResult.
 */
package com.alterel.uep.colleagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import com.alterel.uep.activity.CorpTeamDetailActivity;
import com.alterel.uep.activity.CorpTeamListActivity;
import com.alterel.uep.activity.CorpTeamMemberListActivity;
import com.alterel.uep.activity.MyCorpActivity;
import com.alterel.uep.activity.SelectSessionDoctorActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The doctors' circle with its counts, the corp teams, their details and members. */
@RunWith(RobolectricTestRunner.class)
public class CorpTeamTest extends Colleagues {
    /**
     * Team 82, with HTML content and two doctors, 7 and 8. The second test swaps 8 for the
     * signed-in doctor to make him a member.
     */
    static final String TEAM = "{\"id\":82,\"title\":\"心血管联盟\",\"content\":\"<p>联盟简介</p>\",\"doctors\":[{\"userId\":7,\"name\":\"李医生\",\"hospital\":\"第一医院\"},"
            + "{\"userId\":8,\"name\":\"赵医生\",\"hospital\":\"第二医院\"}]}";

    @Test
    public void countsTheCircleListsTeamsJoinsThemInvitesToThemAndQuitsThem() throws Exception {
        // Three friends in two hospitals and two cities, which gives the counts 3, 2 and 2
        // asserted below.
        StandInGateway.register("doctor.getFriendByTime", "{\"value\":[{\"id\":7,\"realName\":\"李医生\",\"status\":0,\"hospital\":\"第一医院\",\"province\":\"浙江\",\"city\":\"杭州\"},"
                + "{\"id\":8,\"realName\":\"赵医生\",\"status\":0,\"hospital\":\"第一医院\",\"province\":\"浙江\",\"city\":\"杭州\"},"
                + "{\"id\":9,\"realName\":\"钱医生\",\"status\":0,\"hospital\":\"第二医院\",\"province\":\"浙江\",\"city\":\"宁波\"}]}");
        StandInGateway.register("doctor.getMyTeamList", "{\"value\":[{\"id\":81,\"title\":\"肿瘤联盟\"}]}");
        StandInGateway.register("doctor.quitTeam", "{\"value\":true}");
        StandInGateway.register("doctor.getTeamList", "{\"value\":[{\"id\":82,\"title\":\"心血管联盟\"}]}");
        StandInGateway.register("doctor.getTeam", TEAM);
        StandInGateway.register("doctor.addUserToTeam", "{\"value\":true}");
        MyCorpActivity circle = doctorSessions(MyCorpActivity.class, R.id.mycorpbtn, true);
        App.waitFor("counts and teams", () -> "3".equals(App.text(circle.getWindow().getDecorView(), R.id.docnum))
                && shows(circle, "肿瘤联盟"));
        assertEquals("2", App.text(circle.getWindow().getDecorView(), R.id.hospitalnum));
        assertEquals("2", App.text(circle.getWindow().getDecorView(), R.id.citynum));

        // The long click opens a PopupMenu. Its item listener is called straight from the shadow
        // with the quit_corp item, which quits team 81.
        withText(circle, "肿瘤联盟").performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.quit_corp));
        assertEquals("81", sent("doctor.quitTeam").get("teamId"));

        CorpTeamListActivity teams = follow(CorpTeamListActivity.class, circle, R.id.bt_alliance);
        App.waitFor("team", () -> shows(teams, "心血管联盟"));
        withText(teams, "心血管联盟").performClick();
        CorpTeamDetailActivity team = App.follow(CorpTeamDetailActivity.class);
        assertEquals("82", sent("doctor.getTeam").get("teamId"));
        App.waitFor("members", () -> shows(team, "联盟成员人数 : 2"));
        // The right button text is empty while the signed-in doctor is not among the team's
        // doctors; the second test sees 成员 once he is.
        assertEquals("", App.rightButton(team));
        App.tap(team, R.id.bt_invite);
        Intent pick = App.started(SelectSessionDoctorActivity.class);
        SelectSessionDoctorActivity picker = App.open(SelectSessionDoctorActivity.class, pick);
        ExpandableListView friends = (ExpandableListView) picker.findViewById(R.id.listview1);
        // Group 1, child 0 of the picker is user 9, as the userIds assertion shows.
        friends.performItemClick(null, friends.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        App.tap(picker, R.id.topbar_rightbtn);
        // The picker's result code and intent are delivered to the team screen by hand, against
        // the intent that started the picker. Only then is doctor.addUserToTeam sent.
        shadowOf(team).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("[9]", sent("doctor.addUserToTeam").get("userIds"));
        waitToast("加入团队成功");

        // Joining sends a second addUserToTeam call, this time with the signed-in doctor's id. The
        // wait counts calls because the toast text is the same as for the invite.
        App.tap(team, R.id.bt_join);
        App.waitFor("join", () -> {
            try {
                return StandInGateway.calls("doctor.addUserToTeam").size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("[" + App.DOCTOR_ID + "]", sent("doctor.addUserToTeam").get("userIds"));
        waitToast("加入团队成功");
    }

    @Test
    public void addsEveryMemberOfItsTeamAsFriend() throws Exception {
        StandInGateway.register("doctor.getTeamList", "{\"value\":[{\"id\":82,\"title\":\"心血管联盟\"}]}");
        StandInGateway.register("doctor.getTeam", TEAM.replace("\"userId\":8", "\"userId\":" + App.DOCTOR_ID));
        StandInGateway.register("friend.bulkFriendInvite", "{\"value\":true}");
        CorpTeamListActivity teams = follow(CorpTeamListActivity.class, doctorSessions(MyCorpActivity.class, R.id.mycorpbtn, false), R.id.bt_alliance);
        App.waitFor("team", () -> shows(teams, "心血管联盟"));
        withText(teams, "心血管联盟").performClick();
        CorpTeamDetailActivity team = App.follow(CorpTeamDetailActivity.class);
        // The button gets its listener only after the team has loaded, so the test waits for it
        // before reading the text.
        App.waitFor("member's button", () -> team.findViewById(R.id.topbar_rightbtn).hasOnClickListeners());
        assertEquals("成员", App.rightButton(team));
        CorpTeamMemberListActivity members = follow(CorpTeamMemberListActivity.class, team, R.id.topbar_rightbtn);
        App.waitFor("members", () -> shows(members, "李医生"));
        App.tap(members, R.id.tv_one_click_add);
        // One tap invites all members in the team's order: 7, then the signed-in doctor.
        assertEquals("[7," + App.DOCTOR_ID + "]", sent("friend.bulkFriendInvite").get("userIds"));
        waitToast("添加好友成功");
        assertTrue(shows(members, "心血管联盟"));
    }
}
