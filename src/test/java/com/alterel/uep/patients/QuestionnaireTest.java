/*
 * Covers questionnaires from the visit center and from a patient's chat. setUp syncs two patients
 * and one delivered questionnaire, 61. Tests reach the center through visitCenter, which goes via
 * VisitPlanTest.myTab. Sending picks a system template in VisitListActivity, shows it in
 * ShowVisitActivity, then picks recipients. From the chat, the recipient is the chat's patient and
 * the screens close themselves. The reminder test opens the delivered entry and checks the
 * reminder request and its text.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alterel.uep.activity.SelectPatientMulitActivity;
import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.activity.VisitCenterActivity;
import com.alterel.uep.activity.VisitListActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Questionnaires sent to patients, the delivered list and its reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class QuestionnaireTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        // Two patients, 501 and 502, so the multi-select step can pick both.
        Patients.patients(Patients.patient(501, "张三", "肺癌"), Patients.patient(502, "李四", "胃癌"));
        // The delivered list holds questionnaire 61, still status 0 and addressed to the first
        // patient; the reminder test opens this entry, and the other tests ignore it.
        StandInGateway.register("timeline.getQuestionDelivered", "{\"value\":[{\"id\":61,\"name\":\"疼痛评估\",\"status\":0,"
                + "\"fillingUsername\":\"张三\",\"gmtCreate\":" + System.currentTimeMillis() + "}]}");
    }

    /**
     * Shared entry point: myTab first syncs patients on the patients tab, then the visit-center
     * row on the doctor's tab opens VisitCenterActivity.
     */
    static VisitCenterActivity visitCenter() {
        App.tap(VisitPlanTest.myTab(), R.id.visit_center);
        return App.follow(VisitCenterActivity.class);
    }

    @Test
    public void sendsAQuestionnaireToPatients() throws Exception {
        StandInGateway.register("timeline.getSystemTemplates", "{\"value\":[{\"id\":71,\"name\":\"生活质量问卷\"}]}");
        // An empty user-template list leaves the system template 71 as the only entry to pick.
        StandInGateway.register("timeline.getUserTemplates", "{\"value\":[]}");
        StandInGateway.register("timeline.sendQuestionToUser", "{\"value\":62}");
        App.tap(visitCenter(), R.id.visit_center_view);
        VisitListActivity list = App.follow(VisitListActivity.class);
        Patients.pick(list, R.id.listView1, "生活质量问卷");
        ShowVisitActivity show = App.follow(ShowVisitActivity.class);
        App.tap(show, R.id.sendBtn);
        SelectPatientMulitActivity select = App.follow(SelectPatientMulitActivity.class);
        Patients.pick(select, R.id.listview1, "张三");
        Patients.pick(select, R.id.listview1, "李四");
        Patients.tapAgain(select, R.id.topbar_rightbtn);
        Patients.returnTo(select, show);
        // Each picked patient gets its own send, so the test waits for exactly two calls. The
        // first call's payload must carry template 71 and the doctor's name as sender.
        App.waitFor("two sent", () -> Patients.calls("timeline.sendQuestionToUser").size() == 2);
        String sent = Patients.calls("timeline.sendQuestionToUser").get(0).params().get("sendQuesReqData");
        assertTrue(sent, sent.contains("\"templateId\":71") && sent.contains("\"sendUsername\":\"" + App.DOCTOR_NAME + "\""));
        Patients.toast("生活质量问卷已发送给患者");
    }

    @Test
    public void remindsAPatientOfADeliveredQuestionnaire() throws Exception {
        StandInGateway.register("timeline.getQuestionnaire", "{\"id\":61,\"name\":\"疼痛评估\",\"status\":0}");
        StandInGateway.register("timeline.remindUser4Questionnaire", "{\"value\":true}");
        VisitCenterActivity center = visitCenter();
        // The delivered entry is labelled with its recipient's name, taken from fillingUsername in
        // setUp.
        Patients.assertShown(center, "发送给张三");
        Patients.pick(center, R.id.listView1, "疼痛评估");
        ShowVisitActivity show = App.follow(ShowVisitActivity.class);
        // sendBtn only becomes visible once the questionnaire detail has loaded; it then must
        // carry the reminder label instead of a send label.
        App.waitFor("reminder offered", () -> show.findViewById(R.id.sendBtn).getVisibility() == View.VISIBLE);
        assertEquals("一键提醒", App.text(show.getWindow().getDecorView(), R.id.sendBtn));
        App.tap(show, R.id.sendBtn);
        Map<String, String> sent = Patients.sent("timeline.remindUser4Questionnaire");
        // The reminder targets questionnaire 61 from the setUp list.
        assertEquals("61", sent.get("surveyId"));
        // The detail text is a fixed prefix followed by the questionnaire name from the reply.
        assertEquals("请及时填写问卷疼痛评估", sent.get("detail"));
        Patients.toast("提醒消息已发送");
    }

    @Test
    public void sendsAQuestionnaireIntoTheChatAndClosesBackToIt() throws Exception {
        StandInGateway.register("timeline.getSystemTemplates", "{\"value\":[{\"id\":71,\"name\":\"生活质量问卷\"}]}");
        StandInGateway.register("timeline.getUserTemplates", "{\"value\":[]}");
        StandInGateway.register("timeline.sendQuestionToUser", "{\"value\":62}");
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        StandInGateway.register("session.createSession", "{\"id\":3001,\"type\":2,\"relatedPatientId\":501}");
        // The chat's tool needs the session stored, as the sync that opening the chat starts stores it.
        StandInGateway.register("session.getSessionsV2", "{\"value\":[{\"id\":3001,\"type\":2,\"relatedPatientId\":501,\"status\":0}]}");
        // Path: patients tab, the first patient's detail, that patient's chat, then the chat's
        // visit tool, which opens the template list.
        Patients.tool(Patients.chat(Patients.detail(Patients.patientsTab(), "张三")), R.id.visit_btn);
        VisitListActivity list = App.follow(VisitListActivity.class);
        Patients.pick(list, R.id.listView1, "生活质量问卷");
        ShowVisitActivity show = App.follow(ShowVisitActivity.class);
        Patients.tapAgain(show, R.id.sendBtn);
        String sent = Patients.sent("timeline.sendQuestionToUser").get("sendQuesReqData");
        // Here the recipient comes from the chat's patient, 501, with no multi-select step; the
        // template is still 71.
        assertTrue(sent, sent.contains("\"toUserId\":501") && sent.contains("\"templateId\":71"));
        Patients.toast("生活质量问卷已发送给患者");
        // After a successful send the show screen finishes by itself. Returning to the list must
        // then finish the list too, so the user lands back in the chat.
        App.waitFor("closed", show::isFinishing);
        Patients.returnTo(show, list);
        assertTrue(list.isFinishing());
    }
}
