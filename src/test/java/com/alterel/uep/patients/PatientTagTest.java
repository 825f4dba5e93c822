/*
 * Tests of the label screen and of the labels on a patient. setUp registers one own patient and
 * two labels, 7 and 8. The add button is always the last child of the flow layout. New labels are
 * checked for an empty name and for length. At most twenty custom labels are allowed, a label is
 * deleted by its id, and the patient's changed labels are sent when the screen returns its result
 * to the detail.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.activity.PatientDetailTag;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Patient labels created, deleted, and given to a patient. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientTagTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
        StandInGateway.register("doctor.getPatientLabels", "{\"value\":[{\"id\":7,\"labelName\":\"复查\"},{\"id\":8,\"labelName\":\"术后\"}]}");
    }

    @Test
    public void createsAndDeletesLabels() throws Exception {
        StandInGateway.register("doctor.createPatientLabel", "{\"value\":true}");
        StandInGateway.register("doctor.deletePatientLable", "{\"value\":true}");
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.mypatient_sort_label);
        Patients.assertShown(tab, "复查");
        ViewGroup flow = tab.findViewById(R.id.flowlayout);
        // On the tab, the flow layout's last child opens the label screen.
        flow.getChildAt(flow.getChildCount() - 1).performClick();
        PatientDetailTag tags = App.follow(PatientDetailTag.class);
        Patients.assertShown(tags, "术后");
        // An empty name is refused before any request is sent.
        newLabel(tags, "");
        Patients.toast("您没有输入内容");
        // Eleven characters pass the limit of 10, so the name is refused.
        newLabel(tags, "一二三四五六七八九十一");
        Patients.toast("标签不能超过10个字符");
        newLabel(tags, "化疗");
        Map<String, String> sent = Patients.sent("doctor.createPatientLabel");
        assertEquals("化疗", sent.get("labelName"));
        // The top right button is tapped before the label's delete button is used.
        App.tap(tags, R.id.topbar_rightbtn);
        ((ViewGroup) Patients.shows(tags, "复查").getParent()).findViewById(R.id.delete_btn).performClick();
        App.dialog().findViewById(R.id.right_btn).performClick();
        assertEquals("7", Patients.sent("doctor.deletePatientLable").get("labelId"));
        App.waitFor("复查 gone", () -> App.find(tags.getWindow().getDecorView(), "复查") == null);
    }

    /**
     * Taps the flow layout's last child, the add button, fills the dialog's edit field, and
     * confirms. The screen checks the name only after this confirm.
     */
    private static void newLabel(PatientDetailTag tags, String name) {
        ViewGroup flow = tags.findViewById(R.id.flowlayout);
        flow.getChildAt(flow.getChildCount() - 1).performClick();
        Dialog dialog = App.dialog();
        ((TextView) dialog.findViewById(R.id.mydialog_edit)).setText(name);
        dialog.findViewById(R.id.right_btn).performClick();
    }

    @Test
    public void keepsAtMostTwentyLabels() throws Exception {
        StringBuilder labels = new StringBuilder();
        // Builds labels L1 to L20, putting commas only between objects, so 20 labels are listed.
        for (int i = 1; i <= 20; i++) {
            labels.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"labelName\":\"L").append(i).append("\"}");
        }
        StandInGateway.register("doctor.getPatientLabels", "{\"value\":[" + labels + "]}");
        // A rule of the label screen: createsAndDeletesLabels opens it from the app's start.
        PatientDetailTag tags = App.open(PatientDetailTag.class, new Intent());
        Patients.assertShown(tags, "L20");
        ViewGroup flow = tags.findViewById(R.id.flowlayout);
        // With 20 labels already listed, the add button refuses a 21st.
        flow.getChildAt(flow.getChildCount() - 1).performClick();
        Patients.toast("自定义标签不能超过20个");
    }

    @Test
    public void offersTheAddButtonBeforeTheFirstLabel() throws Exception {
        StandInGateway.register("doctor.getPatientLabels", "{\"value\":[]}");
        StandInGateway.register("doctor.createPatientLabel", "{\"value\":true}");
        PatientDetailTag tags = App.open(PatientDetailTag.class, new Intent());
        App.settle();
        // An empty label list leaves only the add button in the flow layout.
        assertEquals(1, ((ViewGroup) tags.findViewById(R.id.flowlayout)).getChildCount());
        newLabel(tags, "化疗");
        assertEquals("化疗", Patients.sent("doctor.createPatientLabel").get("labelName"));
    }

    @Test
    public void labelsAPatientFromTheDetail() throws Exception {
        // The details are written inline because details() has no label field. This patient
        // already carries label 7.
        StandInGateway.register("doctor.getPatientDetails", "{\"userId\":501,\"name\":\"张三\",\"type\":1,\"label\":[{\"id\":7,\"labelName\":\"复查\"}]}");
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
        StandInGateway.register("doctor.deleteLablePatient", "{\"value\":true}");
        StandInGateway.register("doctor.addPatientToLabel", "{\"value\":true}");
        PatientDetailActivity detail = Patients.detail(Patients.patientsTab(), "张三");
        Patients.assertShown(detail, "复查");
        App.tap(detail, R.id.label_rv);
        PatientDetailTag tags = App.follow(PatientDetailTag.class);
        // The first tap takes off the patient's label 7, and the second adds label 8.
        Patients.shows(tags, "复查").performClick();
        Patients.shows(tags, "术后").performClick();
        App.tap(tags, R.id.topbar_rightbtn);
        // Hands the label screen's result to the detail, which then sends both the removal and the
        // addition.
        Patients.returnTo(tags, detail);
        assertEquals("7", Patients.sent("doctor.deleteLablePatient").get("labelId"));
        Map<String, String> added = Patients.sent("doctor.addPatientToLabel");
        // Added labels are sent as a JSON array text, so one label gives "[8]".
        assertEquals("[8]", added.get("labelId"));
        assertEquals("501", added.get("userId"));
    }
}
