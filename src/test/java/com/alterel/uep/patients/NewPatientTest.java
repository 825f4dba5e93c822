/*
 * Covers the new-patient side of the patients tab: pending requests from getReservationList, and
 * the add-friend switch. It also covers a disease filter followed by a pull-to-refresh, and the
 * find-new-patient flow. setUp registers two pending requests and one details reply that answers
 * whichever request is opened. Each accept or refuse button is checked by the id it sends to the
 * gateway. The request helper may be called again on the same tab after an earlier detail screen
 * has closed.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.alterel.uep.activity.FindNewPatientActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** New-patient requests accepted or refused, and a new patient found and accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewPatientTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        Patients.patients(Patients.patient(501, "张三", "肺癌"));
        // The two entries differ by type: the type 1 entry carries friendReqId 71, the type 0
        // entry carries transferId 72 plus the referring doctor's name and comment.
        StandInGateway.register("doctor.getReservationList", "{\"value\":[{\"patientId\":601,\"name\":\"钱七\",\"sex\":\"女\","
                + "\"cancer\":\"乳腺癌\",\"type\":1,\"friendReqId\":71},{\"patientId\":602,\"name\":\"孙八\",\"sex\":\"男\","
                + "\"cancer\":\"肝癌\",\"type\":0,\"transferId\":72,\"doctorName\":\"李医生\",\"comment\":\"请接诊\"}]}");
        StandInGateway.register("doctor.getPatientDetails", Patients.details(601, "钱七", "13900000000", 1));
        StandInGateway.register("timeline.getTimeline", "{\"value\":[]}");
    }

    /**
     * Opens the new-patient list, taps the named request row and follows to its detail; the detail
     * must be started with type NEWPATIENT, which is what shows the accept and refuse buttons used
     * by the tests.
     */
    private static PatientDetailActivity request(PatientActivityV2 tab, String name) {
        App.tap(tab, R.id.newpatients);
        Patients.row(Patients.shows(tab, name), R.id.reservation_view).performClick();
        PatientDetailActivity detail = App.follow(PatientDetailActivity.class);
        assertEquals("NEWPATIENT", detail.getIntent().getStringExtra("type"));
        return detail;
    }

    @Test
    public void acceptsAFriendRequestAndRefusesATransfer() throws Exception {
        StandInGateway.register("doctor.acceptFriend", "{\"value\":true}");
        // The refuse call answers with status 500, so the screen must show
        // reminder_refuse_transfer_fail instead of closing.
        StandInGateway.registerError("doctor.refuseTransferTreatment", 500, "失败");
        PatientActivityV2 tab = Patients.patientsTab();
        // The transfer row shows the referring doctor's name followed by 推荐.
        Patients.assertShown(tab, "李医生推荐");
        PatientDetailActivity detail = request(tab, "钱七");
        App.tap(detail, R.id.bt_accept);
        assertEquals("71", Patients.sent("doctor.acceptFriend").get("friendReqId"));
        // Accepting a friend request finishes the detail with RESULT_OK; the same tab is then
        // reused for the second request.
        App.waitFor("closed", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        detail = request(tab, "孙八");
        App.tap(detail, R.id.bt_deial);
        // The refuse button on a transfer sends the transferId, 72, not a friendReqId.
        assertEquals("72", Patients.sent("doctor.refuseTransferTreatment").get("transferId"));
        Patients.toast(detail.getString(R.string.reminder_refuse_transfer_fail));
    }

    @Test
    public void refusesAFriendRequestWithAReason() throws Exception {
        StandInGateway.register("doctor.refuseFriend", "{\"value\":true}");
        PatientDetailActivity detail = request(Patients.patientsTab(), "钱七");
        App.tap(detail, R.id.bt_deial);
        // Refusing a friend request first asks for a reason; the typed text is sent as "content"
        // once the right button is pressed.
        Dialog reason = App.dialog();
        ((TextView) reason.findViewById(R.id.mydialog_edit)).setText("资料不全");
        reason.findViewById(R.id.right_btn).performClick();
        assertEquals("资料不全", Patients.sent("doctor.refuseFriend").get("content"));
        App.waitFor("closed", detail::isFinishing);
    }

    @Test
    public void setsWhetherPatientsMayAddTheDoctor() throws Exception {
        StandInGateway.register("doctor.addFriendSet", "{\"value\":true}");
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.newpatients);
        Switch allow = tab.findViewById(R.id.switch1);
        // Flips the switch whatever its starting state, so the test works both ways.
        allow.setChecked(!allow.isChecked());
        // The mapping is inverted: checked sends friendSet "0", unchecked sends "1".
        assertEquals(allow.isChecked() ? "0" : "1", Patients.sent("doctor.addFriendSet").get("friendSet"));
        Patients.toast("设置成功");
    }

    @Test
    public void aPulledListShowsTheNewRequestsAfterADiseaseFilter() throws Exception {
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.newpatients);
        // Keeps the list view itself (the found row's parent) so it can be searched after
        // filtering and given touch events.
        View list = (View) Patients.listRow(tab, R.id.listview1, "孙八").getParent();
        App.tap(tab, R.id.new_patient_filter);
        // Picks 乳腺癌 in the filter popup; the 肝癌 transfer row must then disappear from the list.
        App.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "乳腺癌").performClick();
        App.waitFor("孙八 filtered out", () -> App.find(list, "孙八") == null);
        // The new reply holds a single 肝癌 request, which the 乳腺癌 filter would hide, so finding it
        // after the pull shows the refreshed list is shown unfiltered.
        StandInGateway.register("doctor.getReservationList", "{\"value\":[{\"patientId\":603,\"name\":\"周九\",\"sex\":\"男\","
                + "\"cancer\":\"肝癌\",\"type\":1,\"friendReqId\":73}]}");
        // Vertical positions of the gesture: down at 10, moves to 40, 60 and 1060, up at 1060, a
        // 1050px downward drag; event i is stamped i ms.
        int[] pull = {10, 40, 60, 1060, 1060};
        for (int i = 0; i < pull.length; i++) {
            // Only the first event is ACTION_DOWN and only the last is ACTION_UP; everything
            // between is ACTION_MOVE.
            list.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : i == pull.length - 1
                    ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 10, pull[i], 0));
        }
        Patients.listRow(tab, R.id.listview1, "周九");
    }

    @Test
    public void findsANewPatientAndAcceptsIt() throws Exception {
        // The demand's amount 20 is expected on screen as 奖励20U币, and its patientDemandId 81 is
        // what accepting must send.
        StandInGateway.register("doctor.getPatientDemandList", "{\"value\":[{\"patientDemandId\":81,\"patientId\":601,"
                + "\"name\":\"钱七\",\"cancer\":\"乳腺癌\",\"amount\":20,\"comment\":\"求医\"}]}");
        StandInGateway.register("doctor.acceptPatientDemand", "{\"value\":true}");
        PatientActivityV2 tab = Patients.patientsTab();
        App.tap(tab, R.id.newpatients);
        App.tap(tab, R.id.add_new_patient);
        FindNewPatientActivity find = App.follow(FindNewPatientActivity.class);
        // Paging starts at 1: opening the screen requests currentPage "1".
        assertEquals("1", Patients.sent("doctor.getPatientDemandList").get("currentPage"));
        Patients.assertShown(find, "奖励20U币");
        Patients.row(Patients.shows(find, "钱七"), R.id.cell_root_view).performClick();
        PatientDetailActivity detail = App.follow(PatientDetailActivity.class);
        Patients.assertShown(detail, "求医");
        // Accepting sends demand 81, shows 接受完成 and finishes the detail.
        App.tap(detail, R.id.find_patient_accept_btn);
        assertEquals("81", Patients.sent("doctor.acceptPatientDemand").get("patientDemandId"));
        Patients.toast("接受完成");
        App.waitFor("closed", detail::isFinishing);
    }
}
