/*
 * Checks four screen rules on their own: label filtering on the patients tab, validation of a
 * second follow-up in the plan editor, the reminder date on the start-time screen, and the month
 * grouping and filtering of delivered questionnaire records. Each test registers only the
 * responses its screen asks for, on top of the gateway prepared in setUp. Screens are either
 * opened directly with an Intent or reached through helpers from VisitPlanTest and
 * QuestionnaireTest. Pickers are accepted at their default values through
 * VisitPlanTest.confirmPicker, so the expected dates and intervals follow from those defaults.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.SelectStartTimeActivity;
import com.alterel.uep.activity.SendRecordListActivity;
import com.alterel.uep.activity.VisitPlanEditActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** The rules the patient jobs rest on: label filtering, follow-up checks, reminder dates, delivered records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PatientRulesTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
    }

    @Test
    public void theLabelFilterKeepsPatientsWithEverySelectedLabel() throws Exception {
        // The label array is spliced in just before the "status" key of the built patient JSON, so
        // this only works while Patients.patient emits that key; 张三 gets labels 7 and 8, 李四 only
        // label 7.
        String both = Patients.patient(501, "张三", "肺癌").replace("\"status\"", "\"label\":[{\"id\":7,\"labelName\":\"复查\"},"
                + "{\"id\":8,\"labelName\":\"术后\"}],\"status\"");
        String one = Patients.patient(502, "李四", "胃癌").replace("\"status\"", "\"label\":[{\"id\":7,\"labelName\":\"复查\"}],\"status\"");
        // 王五 carries no labels, so selecting any label must hide him.
        Patients.patients(both, one, Patients.patient(503, "王五", "肝癌"));
        StandInGateway.register("doctor.getPatientLabels", "{\"value\":[{\"id\":7,\"labelName\":\"复查\"},{\"id\":8,\"labelName\":\"术后\"}]}");
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.mypatient_sort_label);
        // With only label 7 selected, 李四 and 张三 qualify and 王五 does not.
        Patients.shows(tab, "复查").performClick();
        Patients.assertShown(tab, "李四");
        assertNull(App.find(tab.getWindow().getDecorView(), "王五"));
        // Adding label 8 keeps only patients that carry both labels, so 李四, who has just 7, must
        // drop out while 张三 stays; the removal is polled for rather than asserted at once.
        Patients.shows(tab, "术后").performClick();
        Patients.assertShown(tab, "张三");
        App.waitFor("李四 filtered out", () -> App.find(tab.getWindow().getDecorView(), "李四") == null);
    }

    @Test
    public void aLaterFollowUpNeedsItsRemindAndIntervalTimes() throws Exception {
        StandInGateway.register("timeline.addTaskPlanTemplate", "{}");
        // A rule of the plan editor: VisitPlanTest.createsAPlanAndSendsItToAPatient opens it from the app's start.
        VisitPlanEditActivity edit = App.open(VisitPlanEditActivity.class, new Intent());
        App.type(edit, R.id.plan_name, "术后随访");
        App.tap(edit, R.id.plan_remand);
        VisitPlanTest.confirmPicker();
        App.type(edit, R.id.plan_remand_content, "按时复查");
        // Choosing 普通随访 appends a second follow-up row, and bt_create then refuses until that row
        // has its own reminder time.
        App.tap(edit, R.id.btn_add);
        Patients.choose("普通随访");
        App.tap(edit, R.id.bt_create);
        Patients.toast("请设置第2次提醒时间");
        // The new follow-up is child 1 of plan_view, the first being child 0; its fields are
        // looked up inside that row because both rows use the same view ids.
        ViewGroup second = (ViewGroup) ((ViewGroup) edit.findViewById(R.id.plan_view)).getChildAt(1);
        second.findViewById(R.id.plan_remand).performClick();
        VisitPlanTest.confirmPicker();
        ((TextView) second.findViewById(R.id.plan_remand_content)).setText("再次复查");
        App.tap(edit, R.id.bt_create);
        // Even with reminder and content filled in, the second follow-up still needs its interval
        // from the previous one.
        Patients.toast("请设置第2次间隔时间");
        second.findViewById(R.id.plan_date).performClick();
        VisitPlanTest.confirmPicker();
        // Accepting the interval picker's default gives two weeks, shown on the row and later sent
        // as week 2.
        Patients.assertShown(edit, "距离上次2周");
        App.tap(edit, R.id.bt_create);
        String sent = Patients.sent("timeline.addTaskPlanTemplate").get("createTaskPlanEntity");
        // The interval travels as JSON inside a string field, so its quotes arrive escaped; the
        // Java literal matches {\"week\":2} in the sent text.
        assertTrue(sent, sent.contains("{\\\"week\\\":2}"));
    }

    @Test
    public void theReminderGoesOutDaysBeforeTheStart() {
        // A rule of the start time: VisitPlanTest.createsAPlanAndSendsItToAPatient opens the screen from the app's start.
        SelectStartTimeActivity start = App.open(SelectStartTimeActivity.class, new Intent().putExtra("type", 0).putExtra("remandDay", 3));
        App.tap(start, R.id.start_time);
        // Confirming the picker unchanged sets the start to today, which the last assertion
        // checks.
        VisitPlanTest.confirmPicker();
        Calendar remind = Calendar.getInstance();
        // With remandDay 3 the reminder lands three days before the start, formatted here with the
        // same yyyy-MM-dd pattern the screen shows.
        remind.add(Calendar.DAY_OF_MONTH, -3);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(remind.getTime());
        assertEquals("系统会在" + day + "日向患者发送随访提醒", App.text(start.getWindow().getDecorView(), R.id.selectinfo));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), App.text(start.getWindow().getDecorView(), R.id.start_time));
    }

    @Test
    public void deliveredQuestionnairesAreGroupedByMonthAndFiltered() throws Exception {
        // These epoch-millisecond values serve as creation times and must fall into the two
        // different month headers asserted below; items 1 and 3 share the first.
        long march = 1709251200000L;
        long may = 1714521600000L;
        StandInGateway.register("timeline.getQuestionDelivered", "{\"value\":[{\"id\":1,\"name\":\"疼痛评估\",\"status\":0,"
                + "\"gmtCreate\":" + march + "},{\"id\":2,\"name\":\"饮食问卷\",\"status\":1,\"gmtCreate\":" + may + "},"
                + "{\"id\":3,\"name\":\"睡眠问卷\",\"status\":0,\"gmtCreate\":" + march + "}]}");
        App.tap(QuestionnaireTest.visitCenter(), R.id.more_record);
        SendRecordListActivity records = App.follow(SendRecordListActivity.class);
        Patients.assertShown(records, "2024年03月");
        Patients.assertShown(records, "2024年05月");
        Patients.assertShown(records, "睡眠问卷");
        App.tap(records, R.id.title_view);
        // The completed-only view keeps items with status 1, so 饮食问卷 stays and 睡眠问卷, which has
        // status 0, disappears.
        Patients.pick(records, R.id.listview2, "查看完成问卷");
        Patients.assertShown(records, "饮食问卷");
        assertNull(App.find(records.getWindow().getDecorView(), "睡眠问卷"));
    }

    @Test
    public void aFurtherPageOfDeliveredQuestionnairesKeepsTheChosenMonth() throws Exception {
        long march = 1709251200000L;
        StandInGateway.register("timeline.getQuestionDelivered", "{\"value\":[{\"id\":1,\"name\":\"疼痛评估\",\"status\":0,"
                + "\"gmtCreate\":" + march + "},{\"id\":2,\"name\":\"饮食问卷\",\"status\":1,\"gmtCreate\":1714521600000}]}");
        App.tap(QuestionnaireTest.visitCenter(), R.id.more_record);
        SendRecordListActivity records = App.follow(SendRecordListActivity.class);
        Patients.assertShown(records, "饮食问卷");
        App.tap(records, R.id.title_view);
        Patients.pick(records, R.id.listview2, "按日期查看");
        DatePickerDialog picker = (DatePickerDialog) App.dialog();
        // DatePicker months count from zero, so month 2 selects the third month, the month of the
        // march records.
        picker.updateDate(2024, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Patients.assertShown(records, "疼痛评估");

        // Re-registering before the scroll makes the next page answer with a different list, so
        // the rows shown afterwards prove which request was made.
        StandInGateway.register("timeline.getQuestionDelivered", "{\"value\":[{\"id\":4,\"name\":\"焦虑量表\",\"status\":0,"
                + "\"gmtCreate\":" + march + "}]}");
        // The scroll-end callback loads the next page, which must keep the chosen month: only the
        // new march item appears, the other month's 饮食问卷 stays hidden and no new date picker
        // opens.
        records.onScrollEnd(records.findViewById(R.id.listview1), false);
        Patients.assertShown(records, "焦虑量表");
        assertNull(App.find(records.getWindow().getDecorView(), "饮食问卷"));
        assertFalse(App.dialog() instanceof DatePickerDialog);
    }
}
