/*
 * Covers follow-up plans: creating a template and sending it to a patient, reloading plan rows by
 * month, and viewing, cancelling, editing and deleting plans and templates. setUp provides one
 * patient, a page of plan rows for patient 501 and one template. Tests reach the plan list through
 * myTab and visitPlans. confirmPicker, which PatientRulesTest also uses, accepts whatever the open
 * picker shows and idles the looper, so the screen reacts before the next step. PLAN serves both
 * as the saved template and as the plan sent to the patient.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.alterel.uep.activity.SelectPatientMulitActivity;
import com.alterel.uep.activity.SelectStartTimeActivity;
import com.alterel.uep.activity.VisitPlanActivity;
import com.alterel.uep.activity.VisitPlanDetailActivity;
import com.alterel.uep.activity.VisitPlanEditActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/** Follow-up plans and their templates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VisitPlanTest {
    /**
     * Plan 41 holds one task whose remind setting is a JSON string nested in the object, hence the
     * doubled escapes, and whose content entry is 按时复查.
     */
    static final String PLAN = "{\"id\":41,\"planName\":\"术后随访\",\"taskContentEntities\":[{\"id\":1,\"taskPlanId\":41,"
            + "\"taskTime\":1,\"type\":0,\"taskRemindStr\":\"{\\\"day\\\":3}\",\"taskContentEntities\":[{\"key\":\"content\","
            + "\"value\":\"按时复查\"}]}]}";

    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
        StandInGateway.register("timeline.getSubTaskPlans4Page", "{\"value\":[{\"id\":1,\"taskPlanId\":41,\"planName\":\"化疗随访\","
                + "\"relatedUserId\":501,\"type\":0,\"taskExecTime\":" + System.currentTimeMillis() + "}]}");
        StandInGateway.register("timeline.getTaskPlanTemplates", "{\"value\":[{\"id\":41,\"planName\":\"术后随访\"}]}");
    }

    /** The doctor's own screen (tab 4), once the patients are synced on tab 2. */
    static Activity myTab() {
        // The returned activity is ignored; the call is needed so that Patients.tabs is set before
        // tab 4 is tapped on it.
        Patients.patientsTab();
        App.tap(Patients.tabs, R.id.tab_button4);
        return Patients.tabs.getLocalActivityManager().getActivity("4");
    }

    static VisitPlanActivity visitPlans() {
        App.tap(myTab(), R.id.visit_plan_ly);
        return App.follow(VisitPlanActivity.class);
    }

    /**
     * The dialog is cast to AlertDialog and its positive button pressed, so the picker's current
     * value is taken unchanged.
     */
    static void confirmPicker() {
        ((AlertDialog) App.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }

    @Test
    public void createsAPlanAndSendsItToAPatient() throws Exception {
        StandInGateway.register("timeline.addTaskPlanTemplate", PLAN);
        StandInGateway.register("timeline.addTemplateTask2User", "{\"value\":[" + PLAN + "]}");
        VisitPlanActivity plans = visitPlans();
        Patients.assertShown(plans, "化疗随访");
        // head_menu2 switches the list to templates, where the registered 术后随访 appears.
        App.tap(plans, R.id.head_menu2);
        Patients.assertShown(plans, "术后随访");
        App.tap(plans, R.id.bt_create);
        VisitPlanEditActivity edit = App.follow(VisitPlanEditActivity.class);
        // Validation runs in order: an empty name is reported first, then the missing first
        // reminder time.
        App.tap(edit, R.id.bt_create);
        Patients.toast("请完善方案名称");
        App.type(edit, R.id.plan_name, "术后随访");
        App.tap(edit, R.id.bt_create);
        Patients.toast("请设置第1次提醒时间");
        App.tap(edit, R.id.plan_remand);
        confirmPicker();
        // Accepting the reminder picker's default gives three days ahead, matching day 3 in PLAN.
        Patients.assertShown(edit, "提前3天提醒");
        App.type(edit, R.id.plan_remand_content, "按时复查");
        App.tap(edit, R.id.bt_create);
        String template = Patients.sent("timeline.addTaskPlanTemplate").get("createTaskPlanEntity");
        assertTrue(template, template.contains("术后随访") && template.contains("按时复查") && template.contains("day"));
        // Once the template is saved the editor moves on to patient selection, where sending with
        // nobody chosen is refused.
        SelectPatientMulitActivity select = App.follow(SelectPatientMulitActivity.class);
        App.tap(select, R.id.topbar_rightbtn);
        Patients.toast("请选择您要发送的患者");
        Patients.pick(select, R.id.listview1, "张三");
        Patients.tapAgain(select, R.id.topbar_rightbtn);
        // The selection is handed back to the editor, which then opens the start-time screen; that
        // screen in turn refuses to continue without a start time.
        Patients.returnTo(select, edit);
        SelectStartTimeActivity start = App.follow(SelectStartTimeActivity.class);
        App.tap(start, R.id.bt_start);
        Patients.toast("请选择开始时间");
        App.tap(start, R.id.start_time);
        confirmPicker();
        App.tap(start, R.id.bt_start);
        Patients.returnTo(start, edit);
        Map<String, String> sent = Patients.sent("timeline.addTemplateTask2User");
        // userIds is a JSON array of the chosen ids, here only 501, and the plan is named by id 41
        // from the saved template.
        assertEquals("[501]", sent.get("userIds"));
        assertTrue(sent.get("taskPlanEntity").contains("\"id\":41"));
        Patients.toast("随访方案发送成功");
        App.waitFor("closed", edit::isFinishing);
    }

    @Test
    public void aReloadedRowWhosePlanHasNoPatientShowsNoName() throws Exception {
        StandInGateway.register("doctor.getPatientDetails", Patients.details(501, "张三", "13900000501", 1));
        VisitPlanActivity plans = visitPlans();
        Patients.assertShown(plans, "张三");
        // The replacement row has no relatedUserId, so after the month reload it must show its
        // plan name without the 张三 from the first load.
        StandInGateway.register("timeline.getSubTaskPlans4Page", "{\"value\":[{\"id\":2,\"taskPlanId\":42,\"planName\":\"复查提醒\","
                + "\"type\":0,\"taskExecTime\":" + System.currentTimeMillis() + "}]}");
        App.tap(plans, R.id.month_select_ly);
        confirmPicker();
        Patients.assertShown(plans, "复查提醒");
        assertNull(App.find(plans.getWindow().getDecorView(), "张三"));
    }

    @Test
    public void managesPlansAndTemplates() throws Exception {
        // The plan is created by App.DOCTOR_ID and its one task is tied to patient 501, due now,
        // with the same nested remind string as PLAN.
        String plan = "{\"id\":41,\"planName\":\"化疗随访\",\"createUserId\":" + App.DOCTOR_ID + ",\"taskContentEntities\":[{\"id\":1,"
                + "\"taskPlanId\":41,\"taskTime\":1,\"type\":0,\"taskStatus\":0,\"relatedUserId\":501,\"taskExecTime\":"
                + System.currentTimeMillis() + ",\"taskRemindStr\":\"{\\\"day\\\":3}\",\"taskContentEntities\":[{\"key\":\"content\","
                + "\"value\":\"按时复查\"}]}]}";
        StandInGateway.register("timeline.getSubTaskPlansById", plan);
        StandInGateway.register("timeline.cancelTaskPlan", "{\"value\":true}");
        StandInGateway.register("timeline.updateTaskPlanTemplate", plan);
        StandInGateway.register("timeline.delTaskPlanTemplate", "{\"value\":true}");
        VisitPlanActivity plans = visitPlans();
        App.tap(plans, R.id.month_select_ly);
        // The call count is taken before confirming so the wait below sees the month's reload
        // request rather than the first load.
        int before = Patients.calls("timeline.getSubTaskPlans4Page").size();
        confirmPicker();
        App.waitFor("month reload", () -> Patients.calls("timeline.getSubTaskPlans4Page").size() > before);
        Patients.listRow(plans, R.id.listview, "化疗随访").performClick();
        VisitPlanDetailActivity detail = App.follow(VisitPlanDetailActivity.class);
        assertEquals("41", Patients.sent("timeline.getSubTaskPlansById").get("taskPlanId"));
        Patients.assertShown(detail, "按时复查");
        App.tap(detail, R.id.topbar_rightbtn);
        Patients.choose("取消随访计划");
        // right_btn confirms the cancel dialog, and the request names plan 41.
        App.dialog().findViewById(R.id.right_btn).performClick();
        assertEquals("41", Patients.sent("timeline.cancelTaskPlan").get("taskPlanId"));
        App.tap(detail, R.id.topbar_rightbtn);
        Patients.choose("编辑随访计划");
        VisitPlanEditActivity edit = App.follow(VisitPlanEditActivity.class);
        Patients.assertShown(edit, "按时复查");
        App.type(edit, R.id.plan_remand_content, "两周后复查");
        App.tap(edit, R.id.bt_create);
        // Saving the edited content sends updateTaskPlanTemplate with the new text inside
        // taskPlanEntity.
        assertTrue(Patients.sent("timeline.updateTaskPlanTemplate").get("taskPlanEntity").contains("两周后复查"));
        Patients.toast("方案更新成功");
        App.tap(plans, R.id.head_menu2);
        // Templates are deleted from a long press on their row in the templates list, and the
        // request names template 41.
        Patients.listRow(plans, R.id.listview, "术后随访").performLongClick();
        Patients.choose("删除");
        assertEquals("41", Patients.sent("timeline.delTaskPlanTemplate").get("templateId"));
        Patients.toast("模板删除成功");
    }
}
