/*
 * Tests of teaching material. A folder and its file are listed, and the file is opened and sent
 * either to several chosen patients or into one patient's chat. New material is added after the
 * form's checks on title and content. setUp registers two own patients, the file list, and the
 * session answers: createSession gives session 3001, and doTalk gives a talk of type 16.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.EditPatientTeachActivity;
import com.alterel.uep.activity.PatientTeachListActivity;
import com.alterel.uep.activity.SelectPatientMulitActivity;
import com.alterel.uep.activity.ShowPatientTeachActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Teaching material listed, added, and sent to one patient's chat or to several patients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientTeachTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"), Patients.patient(502, "李四", "胃癌"));
        StandInGateway.register("timeline.getQuestionDelivered", "{\"value\":[]}");
        // File 11 has parentId 1, which places it inside the type 5 folder 肺癌护理.
        StandInGateway.register("file.getFileList", "{\"value\":[{\"id\":1,\"type\":5,\"fileName\":\"肺癌护理\"},"
                + "{\"id\":11,\"parentId\":1,\"type\":6,\"fileName\":\"术后饮食\",\"description\":\"少食多餐\"}]}");
        StandInGateway.register("session.createSession", "{\"id\":3001,\"type\":2}");
        StandInGateway.register("session.doTalk", "{\"id\":1,\"sessionId\":3001,\"type\":16}");
    }

    /**
     * Opens the folder, then the file inside it, and follows to the screen that shows the file.
     */
    private static ShowPatientTeachActivity openFile(PatientTeachListActivity list) {
        Patients.pick(list, R.id.listview1, "肺癌护理");
        Patients.pick(list, R.id.listview1, "术后饮食");
        return App.follow(ShowPatientTeachActivity.class);
    }

    @Test
    public void sendsMaterialToSeveralPatients() throws Exception {
        App.tap(QuestionnaireTest.visitCenter(), R.id.patient_teach_view);
        ShowPatientTeachActivity show = openFile(App.follow(PatientTeachListActivity.class));
        App.tap(show, R.id.sendBtn);
        SelectPatientMulitActivity select = App.follow(SelectPatientMulitActivity.class);
        Patients.pick(select, R.id.listview1, "张三");
        Patients.pick(select, R.id.listview1, "李四");
        // Uses tapAgain, so the double-tap guard's interval has passed before the confirm tap.
        Patients.tapAgain(select, R.id.topbar_rightbtn);
        Patients.returnTo(select, show);
        // Each chosen patient gets a session and then one talk, so two talks mean both have been
        // sent.
        App.waitFor("two talks", () -> Patients.calls("session.doTalk").size() == 2);
        // The patient ids are collected into a set because the two sessions may be created in
        // either order.
        Set<String> patients = Patients.calls("session.createSession").stream().map(c -> c.params().get("patientId")).collect(Collectors.toSet());
        assertEquals(Set.of("501", "502"), patients);
        Map<String, String> talk = Patients.calls("session.doTalk").get(0).params();
        assertEquals("16", talk.get("contentType"));
        // The talk's content names the sent file by its id, 11.
        assertTrue(talk.get("talkContent"), talk.get("talkContent").contains("\"fileId\":11"));
        Patients.toast("术后饮食已发送给患者");
    }

    @Test
    public void sendsMaterialIntoTheChat() throws Exception {
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        ChatListActivity chat = Patients.chat(Patients.detail(Patients.patientsTab(), "张三"));
        Patients.tool(chat, R.id.patient_teach_btn);
        ShowPatientTeachActivity show = openFile(App.follow(PatientTeachListActivity.class));
        App.tap(show, R.id.sendBtn);
        Map<String, String> talk = Patients.sent("session.doTalk");
        // Inside a chat the file goes to that chat's session, 3001 from the registered
        // createSession answer.
        assertEquals("3001", talk.get("sessionId"));
        assertEquals("16", talk.get("contentType"));
        Patients.toast("术后饮食已发送给患者");
        // After sending into the chat, the show screen finishes on its own.
        App.waitFor("closed", show::isFinishing);
    }

    @Test
    public void addsMaterial() throws Exception {
        StandInGateway.register("file.addFile", "{\"value\":true}");
        App.tap(QuestionnaireTest.visitCenter(), R.id.patient_teach_view);
        App.tap(App.follow(PatientTeachListActivity.class), R.id.topbar_rightbtn);
        EditPatientTeachActivity edit = App.follow(EditPatientTeachActivity.class);
        App.tap(edit, R.id.topbar_rightbtn);
        // Saving an empty form is refused first for the title, then for the content.
        Patients.toast("请输入教育标题");
        App.type(edit, R.id.title, "化疗须知");
        App.tap(edit, R.id.topbar_rightbtn);
        Patients.toast("请输入教育内容");
        App.type(edit, R.id.content, "多喝水");
        App.tap(edit, R.id.topbar_rightbtn);
        String sent = Patients.sent("file.addFile").get("userFileEntity");
        // The sent entity holds the title, the content and the doctor's id as userId.
        assertTrue(sent, sent.contains("化疗须知") && sent.contains("多喝水") && sent.contains("\"userId\":" + App.DOCTOR_ID));
        Patients.toast("添加成功");
    }
}
