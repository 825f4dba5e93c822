/*
 * Exercises the actions on a patient's detail screen: chat, group share, recommending to a
 * colleague, and sharing the case. It also covers binding an archived record to another patient,
 * plus the doctor's QR card on the patients tab. setUp lists two patients and registers a details
 * reply and an empty timeline that a test may replace before opening the detail. Results are read
 * from the gateway's sent parameters, the started intents and the requests recorded on wxApi.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.DoctorFriendListActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientBingdingActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.activity.PatientDetailRecommendation;
import com.alterel.uep.activity.SelectPatientActivity;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.activity.SharePatientCase;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.MainApplication;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** What the doctor does from a patient's detail, and the doctor's QR card for patients. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientActionTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        // The second patient, 502, exists only as the target chosen in the binding test.
        Patients.patients(Patients.patient(501, "张三", "肺癌"), Patients.patient(502, "李四", "胃癌"));
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
    }

    @Test
    public void chatsAndSharesToAGroup() throws Exception {
        // The session reply's id 3001 must reach ChatListActivity as its sessionId extra.
        StandInGateway.register("session.createSession", "{\"id\":3001,\"type\":2,\"relatedPatientId\":501}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.contactbtn);
        Map<String, String> sent = Patients.sent("session.createSession");
        assertEquals("501", sent.get("patientId"));
        assertEquals("2", sent.get("type"));
        assertEquals(3001, App.started(ChatListActivity.class).getLongExtra("sessionId", 0));
        // The group button opens SessionActivity with type SHARE_PATIENT and the patient's id 501
        // as shareId.
        App.tap(detail, R.id.groupbtn);
        Intent share = App.started(SessionActivity.class);
        assertEquals("SHARE_PATIENT", share.getStringExtra("type"));
        assertEquals(501, share.getLongExtra("shareId", 0));
    }

    @Test
    public void recommendsThePatientToAColleague() throws Exception {
        StandInGateway.register("doctor.transferTreatment", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.recommendbtn);
        Patients.result(detail, DoctorFriendListActivity.class, new Intent().putExtra("id", 901L));
        PatientDetailRecommendation recommend = App.follow(PatientDetailRecommendation.class);
        App.tap(recommend, R.id.bt_confirm_recommendation);
        // Confirming with an empty comment is refused with input_recommend_content.
        Patients.toast(recommend.getString(R.string.input_recommend_content));
        App.type(recommend, R.id.et_comment, "请您接诊");
        App.tap(recommend, R.id.bt_confirm_recommendation);
        Map<String, String> sent = Patients.sent("doctor.transferTreatment");
        assertEquals("901", sent.get("toDoctorId"));
        assertEquals("501", sent.get("patientId"));
        assertEquals("请您接诊", sent.get("comment"));
        Patients.toast(recommend.getString(R.string.reminder_success));
    }

    @Test
    public void sharesTheCaseToWeChat() throws Exception {
        StandInGateway.register("doctor.sharePatientCase", "{\"shareUrl\":\"https://share.example/501\"}");
        // A timeline entry with templateId 39 and six answer slots, some empty, that the shared
        // description is built from.
        StandInGateway.register("timeline.getTimeline", "{\"value\":[{\"templateId\":39,\"contentBodyList\":["
                + "{\"answer\":[{\"value\":\"三月\"}]},{\"answer\":[]},{\"answer\":[{\"value\":\"协和\"}]},{\"answer\":[]},"
                + "{\"answer\":[{\"value\":\"肺癌\"}]},{\"answer\":[]}]}]}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        // The detail's top-right button is labelled 分享 and opens the share screen.
        assertEquals("分享", App.rightButton(detail));
        App.tap(detail, R.id.topbar_rightbtn);
        SharePatientCase share = App.follow(SharePatientCase.class);
        App.tap(share, R.id.wechat_ll);
        assertEquals("501", Patients.sent("doctor.sharePatientCase").get("patientId"));
        // The request is polled for, and only then is the first recorded request's page URL
        // checked against the sharePatientCase reply.
        App.waitFor("wechat", () -> !MainApplication.getInstance().wxApi.sentRequests.isEmpty());
        assertEquals("https://share.example/501",
                ((WXWebpageObject) MainApplication.getInstance().wxApi.sentRequests.get(0).message.mediaObject).webpageUrl);
        assertTrue(MainApplication.getInstance().wxApi.sentRequests.get(0).message.description.contains("诊断为肺癌"));
    }

    /**
     * Only the empty timeline from setUp is present, and sharing must still send the returned URL.
     */
    @Test
    public void sharesTheIntroAloneWhenThePatientHasNoTimeline() throws Exception {
        StandInGateway.register("doctor.sharePatientCase", "{\"shareUrl\":\"https://share.example/501\"}");
        App.tap(Patients.detail(Patients.patientsTab(), "张三"), R.id.topbar_rightbtn);
        App.tap(App.follow(SharePatientCase.class), R.id.wechat_ll);
        App.waitFor("wechat", () -> !MainApplication.getInstance().wxApi.sentRequests.isEmpty());
        assertEquals("https://share.example/501",
                ((WXWebpageObject) MainApplication.getInstance().wxApi.sentRequests.get(0).message.mediaObject).webpageUrl);
    }

    @Test
    public void bindsAnArchivedRecordToAPatient() throws Exception {
        // This details reply differs from setUp's by an empty phone and a last argument of 3, and
        // the test relies on it to reach patient3_view.
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "", 3));
        StandInGateway.register("doctor.bindingPatientRecord", "{\"value\":true}");
        StandInGateway.register("doctor.deletePatient", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.patient3_view);
        PatientBingdingActivity binding = App.follow(PatientBingdingActivity.class);
        // Confirming before a patient is chosen is refused with a toast.
        App.tap(binding, R.id.bt_confirm_recommendation);
        Patients.toast("请选择要绑定的患者");
        App.tap(binding, R.id.img_add_doctor);
        SelectPatientActivity select = App.follow(SelectPatientActivity.class);
        Patients.pick(select, R.id.listview1, "李四");
        // Returning from the selection delivers the chosen patient, 502, to the binding screen.
        Patients.returnTo(select, binding);
        App.tap(binding, R.id.bt_confirm_recommendation);
        Map<String, String> sent = Patients.sent("doctor.bindingPatientRecord");
        // The opened record 501 is bound from, the chosen patient 502 bound to.
        assertEquals("501", sent.get("fromUserId"));
        assertEquals("502", sent.get("toUserId"));
        // Waits for a showing dialog that has left_btn, not just for the latest dialog.
        App.waitFor("the question to delete the record", () -> App.dialog().isShowing() && App.dialog().findViewById(R.id.left_btn) != null);
        App.dialog().findViewById(R.id.left_btn).performClick();
        // Pressing left_btn deletes the archived record 501 and closes the binding screen.
        assertEquals("501", Patients.sent("doctor.deletePatient").get("patientId"));
        App.waitFor("closed", binding::isFinishing);
        // Coming back from the binding, the detail of the deleted record must finish too.
        Patients.returnTo(binding, detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void showsTheDoctorsCardForPatients() throws Exception {
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.topbar_rightbtn);
        // The top-right menu's 加患者好友 entry shows the QR card with the doctor's name.
        Patients.choose("加患者好友");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.qrcode_view).getVisibility());
        Patients.assertShown(tab, App.DOCTOR_NAME);
        App.tap(tab, R.id.applycardbtn3);
        // button1 in the popup sends the card through wxApi.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button1).performClick();
        App.waitFor("wechat", () -> !MainApplication.getInstance().wxApi.sentRequests.isEmpty());
        // Closing sets the card to GONE, not just INVISIBLE.
        App.tap(tab, R.id.qrcode_close);
        assertEquals(View.GONE, tab.findViewById(R.id.qrcode_view).getVisibility());
    }
}
