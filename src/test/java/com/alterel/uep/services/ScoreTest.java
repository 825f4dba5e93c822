/*
 * Drives the score screens reached from the fourth tab against prepared gateway answers, then
 * checks what the screens show and what they send. Each test registers its answers before opening
 * a screen, because screens call the gateway as they open. It then waits for text or rows and
 * reads the newest call of a method with sent. The rank tests open MyRankActivity directly and get
 * every place from one doctor.getIntegral answer, while the evaluation test walks from the profile
 * entry through the doctor detail screen.
 */
package com.alterel.uep.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alterel.uep.activity.AccountTransferActivity;
import com.alterel.uep.activity.CreditActivity;
import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.DoctorEvaluationListActivity;
import com.alterel.uep.activity.DoctorFriendListActivity;
import com.alterel.uep.activity.MyRankActivity;
import com.alterel.uep.activity.MyScoreActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.util.crypto.Md5Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Score tasks, rewards, the daily draw, point transfer, the points mall; the rank; evaluations. */
public class ScoreTest extends Services {

    @Test
    public void tasksRewardsDrawMallAndTransfer() {
        // The task's id 3 is what the reward claim must send back as userTaskId.
        register("integral.getUserTask", "{\"integral\":2000,\"totalNum\":1,\"userTask\":[{\"id\":3,\"taskName\":\"完善资料\","
                + "\"amount\":10,\"status\":\"完成\",\"taskKey\":\"profile\",\"description\":\"填写简介\"}]}");
        register("integral.getIntegral", "{\"value\":true}");
        register("integral.getExtractTask", "{\"integral\":20,\"taskName\":\"转发文章\",\"deadlineTime\":\"2024-01-01\"}");
        register("integral.getDuiBaUrl", "{\"value\":\"http://mall.example/index\"}");
        MyScoreActivity score = fromMy(R.id.integral_info_ly, MyScoreActivity.class);
        ListView tasks = score.findViewById(R.id.listview1);
        // rows leaves out header and footer views, so 1 means the one registered task.
        App.waitFor("tasks", () -> rows(tasks) == 1);
        App.idle();
        // getChildAt counts visible children including headers, so the first data row sits at the
        // header count minus the first visible position; with one header and no scrolling that is
        // child 1.
        View task = tasks.getChildAt(tasks.getHeaderViewsCount() - tasks.getFirstVisiblePosition());
        assertEquals("完善资料", App.text(task, R.id.integral_title));
        assertEquals("领取奖励", App.text(task, R.id.btn));
        task.findViewById(R.id.btn).performClick();
        assertEquals("3", sent("integral.getIntegral").get("userTaskId"));
        waitToast("奖励领取成功");

        // The bottom button fetches the day's draw, whose integral 20 fills the pumping panel,
        // which must then be visible.
        App.tap(score, R.id.bottom);
        sent("integral.getExtractTask");
        waitText(score, R.id.pumpping_integral, "20");
        assertEquals(View.VISIBLE, score.findViewById(R.id.pumpping_layout).getVisibility());

        App.tap(score, R.id.btn4);
        assertEquals("http://mall.example/index", App.started(CreditActivity.class).getStringExtra("url"));

        App.tap(score, R.id.btn3);
        Intent friends = App.started(DoctorFriendListActivity.class);
        // The friend picker's result is delivered by hand with id 7, and the score screen answers
        // it by starting the transfer screen with userId 7.
        shadowOf(score).receiveResult(friends, Activity.RESULT_OK, new Intent().putExtra("id", 7L));
        Intent transfer = App.started(AccountTransferActivity.class);
        assertEquals(7, transfer.getLongExtra("userId", 0));
        register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":7,\"name\":\"李医生\"}}");
        register("integral.transferIntegral", "{\"value\":true}");
        // The transfer screen is opened with the exact intent the score screen built.
        AccountTransferActivity account = App.open(AccountTransferActivity.class, transfer);
        waitText(account, R.id.current_integral, "可用余额：2000U币");
        App.type(account, R.id.amount_editview, "30");
        App.tap(account, R.id.submitbtn);
        App.type(account, R.id.password, "secret1");
        // The confirm tap follows the submit tap closely, so it first waits out the double-tap
        // guard.
        tapLater(account, R.id.confirm_btn);
        // the log-in sends the password's MD5 with this salt (LogInTest); the transfer sends the same hash
        assertEquals(Md5Util.md5Hex("secret1" + "acme.example!"), sent("integral.transferIntegral").get("password"));
        waitToast("转账申请成功");
    }

    @Test
    public void drawIsRefusedWhenNoneIsLeftToday() {
        // totalNum 0 with an empty task list is the case in which the draw is refused.
        register("integral.getUserTask", "{\"integral\":2000,\"totalNum\":0,\"userTask\":[]}");
        MyScoreActivity score = fromMy(R.id.integral_info_ly, MyScoreActivity.class);
        // Waiting for the balance makes sure the task answer has been applied before the draw
        // button is tapped.
        waitText(score, R.id.current_integral, "2000");
        score.findViewById(R.id.bottom).performClick();
        assertEquals("今天锦囊已抽完，请明天早来哦", dialogText());
    }

    @Test
    public void rankShowsTheTopTenAndMyPlace() {
        // Ten places, 医生1 to 医生10, with counts 20 - i, so 19 down to 10; only the first gets no
        // leading comma.
        StringBuilder places = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            places.append(i == 1 ? "" : ",").append("{\"userName\":\"医生").append(i).append("\",\"cnt\":").append(20 - i).append("}");
        }
        // One list fills both the patient and the transfer ranking; patientPlaceNum 5 is the own
        // place and shows as 第5名.
        register("doctor.getIntegral", "{\"patientFriendPlace\":[" + places + "],\"transFriendPlace\":[" + places + "],\"patientPlaceNum\":5}");
        App.start();
        // Direct start: nothing in the app starts MyRankActivity (no MyRankActivity.class outside its own listeners), the host does.
        MyRankActivity rank = App.open(MyRankActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRankActivity.class));
        waitText(rank, R.id.ranktop1, "医生1");
        waitText(rank, R.id.ranktop10number, "10位");
        waitText(rank, R.id.rankmynumber, "第5名");
        // The second ranking has no place number in the answer, so the own place switches to 暂无排名.
        App.tap(rank, R.id.ranktip2);
        waitText(rank, R.id.rankmynumber, "暂无排名");
    }

    @Test
    public void rankWithFewerThanTenFriends() {
        // A single place and no transfer list: the top slot and the own place must still fill.
        register("doctor.getIntegral", "{\"patientFriendPlace\":[{\"userName\":\"医生1\",\"cnt\":3}],\"patientPlaceNum\":1}");
        App.start();
        MyRankActivity rank = App.open(MyRankActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyRankActivity.class));
        waitText(rank, R.id.rankmynumber, "第1名");
        assertEquals("医生1", App.text(rank.getWindow().getDecorView(), R.id.ranktop1));
    }

    @Test
    public void evaluationsOfTheDoctor() {
        register("doctor.getEvaluationList", "{\"value\":[{\"id\":1,\"name\":\"张三\",\"content\":\"医生很耐心\",\"score\":5,\"dateTime\":1500000000000}]}");
        Activity my = my();
        // The profile entry gets its click listener only after loading, so a tap before this would
        // reach nothing.
        App.waitFor("profile", () -> my.findViewById(R.id.doctor_info_ly).hasOnClickListeners());
        App.tap(my, R.id.doctor_info_ly);
        DoctorDetailActivity detail = App.follow(DoctorDetailActivity.class);
        App.tap(detail, R.id.show_evaluation);
        DoctorEvaluationListActivity evaluations = App.follow(DoctorEvaluationListActivity.class);
        assertEquals(String.valueOf(App.DOCTOR_ID), sent("doctor.getEvaluationList").get("otherUserId"));
        ListView list = evaluations.findViewById(R.id.listview1);
        App.waitFor("evaluations", () -> rows(list) == 1);
        // Row views can lag behind the adapter count, hence the second wait.
        App.waitFor("shown", () -> list.findViewById(R.id.content) != null);
        assertEquals("医生很耐心", App.text(list, R.id.content));
    }
}
