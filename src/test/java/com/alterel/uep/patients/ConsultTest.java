/*
 * Drives the consultation screens under Robolectric against canned gateway replies. Each test
 * registers replies by remote method name and walks the activities by taps and followed intents.
 * It then checks the parameters the screens sent and the toasts they showed. setUp installs the
 * gateway and a one-patient list (id 501) before any test registers its own replies, and every
 * reply must be registered before the tap that leads to its call.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.activity.ConsultEditActivity;
import com.alterel.uep.activity.ConsultTemplateActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.activity.SelectSessionDoctorActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Consultations; doctors invited for a patient, the list, accepting and sending one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConsultTest {
    /**
     * Runs before each test; every test opens the patient by the name given here, so the list must
     * hold it.
     */
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
    }

    @Test
    public void invitesDoctorsToAConsultation() throws Exception {
        // All replies for the flow are registered up front, so each call made along the way finds
        // a reply.
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        // The only template has type 7, the same value the template screen is asserted to send as
        // its "type" filter.
        StandInGateway.register("product.getSpuInfoList", "{\"value\":[{\"id\":71,\"type\":7,\"name\":\"多学科会诊\",\"description\":\"联合讨论\"}]}");
        // Reply for user id 901, the id the doctor picker hands back below, so the added member
        // row can show that doctor's name.
        StandInGateway.register("doctor.getDoctorInfoByUserId", "{\"status\":2,\"dbEntity\":{\"id\":901,\"name\":\"李医生\",\"hospital\":\"第二医院\"}}");
        StandInGateway.register("product.addCustomSku", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.consult_service_view);
        ConsultTemplateActivity templates = App.follow(ConsultTemplateActivity.class);
        assertEquals("7", Patients.sent("product.getSpuInfoList").get("type"));
        Patients.pick(templates, R.id.listview1, "多学科会诊");
        ConsultEditActivity edit = App.follow(ConsultEditActivity.class);
        // The edit screen starts with the signed-in doctor as a member; removing that row empties
        // the list, so the first submit must stop with the no-doctor toast.
        Patients.row(Patients.shows(edit, App.DOCTOR_NAME), R.id.doctor_member).findViewById(R.id.remove_btn).performClick();
        App.tap(edit, R.id.submitBtn);
        Patients.toast("请添加医生");
        App.tap(edit, R.id.add_doctor_btn);
        // Simulates the picker returning its selection as a long array under "userIds", here
        // holding only 901.
        Patients.result(edit, SelectSessionDoctorActivity.class, new Intent().putExtra("userIds", new long[] {901}));
        View doctor = Patients.row(Patients.shows(edit, "李医生"), R.id.doctor_member);
        // With one member, typing 300 as the price makes total_price read 300.
        App.type(edit, R.id.price, "300");
        assertEquals("300", App.text(edit.getWindow().getDecorView(), R.id.total_price));
        Patients.tapAgain(edit, R.id.submitBtn);
        // The confirmation dialog's right button is the one that sends addCustomSku.
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> sent = Patients.sent("product.addCustomSku");
        // Worked number: the typed price 300 is sent as 30000, both as skuEntity's price and as
        // the member's integral, a factor of 100.
        assertTrue(sent.get("skuEntity"), sent.get("skuEntity").contains("\"patientId\":501") && sent.get("skuEntity").contains("\"price\":30000"));
        assertTrue(sent.get("list"), sent.get("list").contains("\"userId\":901") && sent.get("list").contains("\"integral\":30000"));
        Patients.toast("会诊邀请发送成功");
    }

    /**
     * The template already lists the signed-in doctor with integral 20000, which the edit screen
     * shows as a total of 200 (20000 / 100), and the sent list must not add him a second time.
     */
    @Test
    public void aTemplateListingTheDoctorSendsHimOnce() throws Exception {
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        StandInGateway.register("product.getSpuInfoList", "{\"value\":[{\"id\":71,\"type\":7,\"name\":\"多学科会诊\",\"list\":[{\"userId\":"
                + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"integral\":20000}]}]}");
        StandInGateway.register("product.addCustomSku", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        App.tap(detail, R.id.consult_service_view);
        Patients.pick(App.follow(ConsultTemplateActivity.class), R.id.listview1, "多学科会诊");
        ConsultEditActivity edit = App.follow(ConsultEditActivity.class);
        assertEquals("200", App.text(edit.getWindow().getDecorView(), R.id.total_price));
        Patients.tapAgain(edit, R.id.submitBtn);
        App.dialog().findViewById(R.id.right_btn).performClick();
        String list = Patients.sent("product.addCustomSku").get("list");
        // Equal first and last indexes mean the doctor's userId text occurs at most once in the
        // sent member list; a duplicate entry would make them differ.
        assertEquals(list, list.indexOf("\"userId\":" + App.DOCTOR_ID), list.lastIndexOf("\"userId\":" + App.DOCTOR_ID));
    }

    @Test
    public void acceptsAConsultationFromTheList() throws Exception {
        // The list reply carries sku 95, the id the accept call must send back.
        StandInGateway.register("product.getCustomSkuList", "{\"value\":[{\"id\":95,\"name\":\"多学科会诊\",\"patientName\":\"张三\","
                + "\"userName\":\"李医生\",\"userId\":901}]}");
        // The detail reply lists the signed-in doctor as a member with integral 20000, which the
        // screen shows as 200.
        StandInGateway.register("product.getSkuDetail", "{\"id\":95,\"name\":\"多学科会诊\",\"patientName\":\"张三\",\"userId\":901,"
                + "\"list\":[{\"userId\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"status\":0,\"integral\":20000}]}");
        StandInGateway.register("product.acceptOrRefusedSku", "{\"value\":true}");
        ConsultDetailActivity detail = Patients.consult("多学科会诊");
        // The consultation list is requested with spuType 7, the same type the template screen
        // filters by.
        assertEquals("7", Patients.sent("product.getCustomSkuList").get("spuType"));
        // confirm_view is polled for rather than checked at once, and the amount is checked only
        // after it shows.
        App.waitFor("offered", () -> detail.findViewById(R.id.confirm_view).getVisibility() == View.VISIBLE);
        Patients.assertShown(detail, "200");
        // The left button accepts: the call carries the sku id 95 and status 1.
        App.tap(detail, R.id.left_btn);
        Map<String, String> sent = Patients.sent("product.acceptOrRefusedSku");
        assertEquals("95", sent.get("skuId"));
        assertEquals("1", sent.get("status"));
        Patients.toast("操作成功");
    }
}
