/*
 * Robolectric tests of the patient detail screen. setUp registers one patient of the doctor's own,
 * his details and a timeline answer. Each test then drives the app from its start and checks two
 * things: the requests that reached the gateway and the texts the screen shows. The second test
 * reaches a patient who is not on the doctor's list, through a colleague's consultation. It checks
 * that this patient's data is masked, that his buttons are off, and that the invitation carries
 * his id and a greeting built from the doctor's name.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A patient's detail with its timeline; inviting a patient without relation (a colleague's, from his consultation) as a friend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientDetailTest {
    /**
     * One timeline entry written by the current doctor. Only its third content body, of type 10,
     * has an answer, and that answer is the text the first test expects on screen.
     */
    static final String OPINION = "{\"value\":[{\"id\":9,\"templateId\":92,\"operatorUserId\":" + App.DOCTOR_ID
            + ",\"operatorUsername\":\"王医生\",\"dateTime\":1700000000000,\"contentBodyList\":[{\"type\":0,\"answer\":[]},"
            + "{\"type\":0,\"answer\":[]},{\"type\":10,\"answer\":[{\"key\":\"1\",\"value\":\"术后恢复良好\"}]}]}]}";

    @Before
    public void setUp() throws Exception {
        App.gateway();
        // Registering the list makes 501 one of the doctor's own patients. That sets him apart
        // from patient 777 in the second test.
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13912345678", 1));
        StandInGateway.register("timeline.getTimeline", OPINION);
    }

    @Test
    public void showsTheDetailAndItsTimeline() {
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        assertEquals("501", Patients.sent("doctor.getPatientDetails").get("userId"));
        // The detail sends one timeline request per template id, so the test waits for all five
        // calls before it collects their ids. Collecting them into a set ignores the order they
        // arrived in.
        App.waitFor("five timelines", () -> Patients.calls("timeline.getTimeline").size() == 5);
        Set<String> templates = new HashSet<>();
        Patients.calls("timeline.getTimeline").forEach(c -> templates.add(c.params().get("templateId")));
        assertEquals(Set.of("39", "80", "106", "92", "107"), templates);
        Patients.assertShown(detail, "13912345678");
        Patients.assertShown(detail, "术后恢复良好");
        // A patient from the doctor's own list keeps the contact button enabled, unlike the
        // patient of the second test.
        assertTrue(detail.findViewById(R.id.contactbtn).isEnabled());
    }

    @Test
    public void aPatientWithoutRelationIsMaskedAndInvited() throws Exception {
        StandInGateway.register("doctor.addPatientFriend", "{\"value\":true}");
        // A colleague's consultation about a patient of his: its patient opens from the consultation's detail.
        StandInGateway.register("product.getCustomSkuList", "{\"value\":[{\"id\":95,\"name\":\"多学科会诊\",\"userId\":901}]}");
        // The consultation's patientId 777 is not among the patients registered in setUp, so the
        // detail opened from it is that of a patient without relation.
        StandInGateway.register("product.getSkuDetail", "{\"id\":95,\"name\":\"多学科会诊\",\"patientId\":777,\"userId\":901}");
        ConsultDetailActivity consult = Patients.consult("多学科会诊");
        Patients.sent("product.getSkuDetail");
        App.settle();
        // As in Patients.tapAgain, this lets the double-tap guard's interval pass before the
        // patient view is tapped.
        App.later();
        App.tap(consult, R.id.patient_view);
        PatientDetailActivity detail = App.follow(PatientDetailActivity.class);
        // The detail gets the consultation's patientId as the long extra "id". The default 0 would
        // show up if the extra were missing.
        assertEquals(777, detail.getIntent().getLongExtra("id", 0));
        Patients.sent("doctor.getPatientDetails");
        // The phone number is replaced by asterisks for this patient.
        Patients.assertShown(detail, "***********");
        assertEquals("", App.rightButton(detail));
        assertFalse(detail.findViewById(R.id.contactbtn).isEnabled());
        assertFalse(detail.findViewById(R.id.recommendbtn).isEnabled());
        App.tap(detail, R.id.add_patient_btn);
        // The invitation request goes out only after the confirm dialog's right button is pressed.
        App.dialog().findViewById(R.id.right_btn).performClick();
        Map<String, String> sent = Patients.sent("doctor.addPatientFriend");
        assertEquals("777", sent.get("patientId"));
        // The greeting is built from the doctor's name that Patients.patients registered in the
        // doctor profile.
        assertEquals("我是" + App.DOCTOR_NAME + "医生请求加您为好友", sent.get("content"));
        Patients.toast("邀请发送成功");
    }
}
