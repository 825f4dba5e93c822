package com.alterel.uep.area3;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alterel.uep.activity.AccountTransferActivity;
import com.alterel.uep.activity.SelectUserManageActivity;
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

/**
 * J15: a session's members, removed by the session's creator, or picked to take over the account. The session
 * screens (area 2) open these two screens with the extras used here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SessionMemberTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        StandInGateway.register("session.getUsers", "{\"value\":[{\"id\":" + App.DOCTOR_ID + ",\"realName\":\"" + App.DOCTOR_NAME
                + "\"},{\"id\":901,\"realName\":\"李医生\"}]}");
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":42,\"name\":\"" + App.DOCTOR_NAME + "\"}}");
        App.start();
    }

    @Test
    public void removesAMember() throws Exception {
        StandInGateway.register("session.delUser4Session", "{\"value\":true}");
        UserManageActivity members = App.open(UserManageActivity.class, new Intent().putExtra("sessionId", 3001L)
                .putExtra("doctorId", App.DOCTOR_ID).putExtra("sessionType", 1));
        assertEquals("3001", Area3.sent("session.getUsers").get("sessionId"));
        Area3.listRow(members, R.id.listview1, "李医生").findViewById(R.id.delete_btn).performClick();
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> sent = Area3.sent("session.delUser4Session");
        assertEquals("3001", sent.get("sessionId"));
        assertEquals("[901]", sent.get("userIds"));
        Area3.toast("操作成功");
    }

    @Test
    public void picksAMemberForTheAccountTransfer() throws Exception {
        SelectUserManageActivity select = App.open(SelectUserManageActivity.class, new Intent().putExtra("sessionId", 3001L)
                .putExtra("doctorId", 901L).putExtra("sessionType", 1));
        Area3.pick(select, R.id.listview1, App.DOCTOR_NAME);
        Area3.toast("您不能选择您自己");
        App.tap(select, R.id.create_view);
        assertEquals(901, App.started(AccountTransferActivity.class).getLongExtra("userId", 0));
    }
}
