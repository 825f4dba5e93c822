/*
 * Tests of the patient list on the second tab. They cover the five sort views, each fed by its own
 * request, and the follow-up screen of one patient. They also cover deleting with a failing answer
 * and then a succeeding one, and searching by name. setUp registers two patients of the doctor's
 * own. Each test starts through Patients.patientsTab, taps sort buttons, and looks for texts in
 * the window's view tree, waiting until they appear.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientVisitPlanActivity;
import com.alterel.uep.activity.SearchPatientActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The patients on the second tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientListTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"), Patients.patient(502, "李四", "胃癌"));
    }

    @Test
    public void browsesTheFiveSorts() throws Exception {
        // The service ends one day (86400000 ms) after now, so it is still running when the letter
        // sort loads it.
        StandInGateway.register("order.getPurchaseServices4Dr", "{\"value\":[{\"userId\":502,\"username\":\"李四\",\"spuType\":1,\"buyCount\":1,\"serviceEndDate\":"
                + (System.currentTimeMillis() + 86400000L) + "}]}");
        StandInGateway.register("doctor.getPatientLabels", "{\"value\":[{\"id\":7,\"labelName\":\"复查\"}]}");
        StandInGateway.register("timeline.getSubTaskPlans4Page", "{\"value\":[{\"id\":1,\"relatedUserId\":501,\"planName\":\"术后\",\"taskExecTime\":"
                + System.currentTimeMillis() + "}]}");
        PatientActivityV2 tab = Patients.patientsTab();
        // The tab asks for its patients in a single page of 200.
        assertEquals("200", Patients.sent("doctor.getPatientsByTime").get("pageSize"));
        Patients.assertShown(tab, "张三");
        App.tap(tab, R.id.mypatient_sort_cancer);
        Patients.assertShown(tab, "胃癌");
        App.tap(tab, R.id.mypatient_sort_letter);
        Patients.sent("order.getPurchaseServices4Dr");
        Patients.assertShown(tab, "李四");
        App.tap(tab, R.id.mypatient_sort_label);
        Patients.assertShown(tab, "复查");
        App.tap(tab, R.id.mypatient_visit_plan);
        Patients.sent("timeline.getSubTaskPlans4Page");
        Patients.assertShown(tab, "张三");
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13900000501", 1));
        // The name's text is found first. Patients.row then walks up its parents to the
        // patient_cell_view that is clicked.
        Patients.row(Patients.shows(tab, "张三"), R.id.patient_cell_view).performClick();
        // In the visit plan sort, a patient's row starts the follow-up screen with that patient's
        // id, 501 here.
        Intent opened = App.started(PatientVisitPlanActivity.class);
        assertEquals(501, opened.getLongExtra("patientId", 0));
        // The patient's follow-ups: the row shows what the adapter sets, no names from the layout; the add button its word.
        PatientVisitPlanActivity visits = App.open(PatientVisitPlanActivity.class, opened);
        // The row is found by the plan name from the registered timeline.getSubTaskPlans4Page
        // answer.
        ViewGroup row = (ViewGroup) Patients.listRow(visits, R.id.listview1, "术后");
        Patients.assertShown(visits, "张三");
        // Only the row's direct children are checked. A child that is not a TextView counts as
        // empty text and passes.
        for (int i = 0; i < row.getChildCount(); i++) {
            String text = row.getChildAt(i) instanceof TextView ? ((TextView) row.getChildAt(i)).getText().toString() : "";
            assertFalse(text, text.startsWith("visit_"));
        }
        assertEquals("添加", App.text(visits.getWindow().getDecorView(), R.id.topbar_rightbtn));
    }

    @Test
    public void listsVisitPlansWhenOneIsForAPatientNotSynced() throws Exception {
        // Plan 1 belongs to user 509, who is not among the registered patients. The list must
        // still show the row of plan 2, whose user is 502.
        StandInGateway.register("timeline.getSubTaskPlans4Page", "{\"value\":[{\"id\":1,\"relatedUserId\":509,\"planName\":\"化疗\","
                + "\"taskExecTime\":" + System.currentTimeMillis() + "},{\"id\":2,\"relatedUserId\":502,\"planName\":\"术后\","
                + "\"taskExecTime\":" + System.currentTimeMillis() + "}]}");
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.mypatient_visit_plan);
        Patients.sent("timeline.getSubTaskPlans4Page");
        // listRow waits until a row of listview5 shows the name. It fails only if no such row
        // appears.
        Patients.listRow(tab, R.id.listview5, "李四");
    }

    @Test
    public void deletesAPatient() throws Exception {
        // The first delete gets error 500 with a message. The tab toasts a failure and keeps the
        // patient. The answer is then changed to success for the second try.
        StandInGateway.registerError("doctor.deletePatient", 500, "失败");
        PatientActivityV2 tab = Patients.patientsTab();
        delete(tab, "张三");
        assertEquals("501", Patients.sent("doctor.deletePatient").get("patientId"));
        Patients.toast("删除患者失败");
        StandInGateway.register("doctor.deletePatient", "{\"value\":true}");
        delete(tab, "张三");
        // The name leaves the tab only after the successful answer is handled, so the test waits
        // for it to go.
        App.waitFor("张三 gone", () -> App.find(tab.getWindow().getDecorView(), "张三") == null);
        Patients.assertShown(tab, "李四");
    }

    /**
     * Long-clicks the patient's row, chooses the first item of the dialog's list, then idles so
     * the request and its answer are handled.
     */
    private static void delete(PatientActivityV2 tab, String name) {
        Patients.row(Patients.shows(tab, name), R.id.patient_cell_view).performLongClick();
        ListView menu = ((AlertDialog) App.dialog()).getListView();
        // Position 0 and id 0 are the delete entry of this menu, as the request checked after it
        // shows.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        App.idle();
    }

    @Test
    public void searchesPatientsByName() throws Exception {
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.topbar_rightbtn2);
        SearchPatientActivity search = App.follow(SearchPatientActivity.class);
        App.settle(); // the screen's patients are loaded before the first letter filters them
        App.type(search, R.id.searchEdit, "李");
        Patients.assertShown(search, "李四");
        // One letter already filters the list: 李四 matches and 张三 is gone.
        assertNull(App.find(search.getWindow().getDecorView(), "张三"));
    }
}
