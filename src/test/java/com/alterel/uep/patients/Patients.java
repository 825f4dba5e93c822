/*
 * Helpers shared by the patient tests. They build the JSON answers that the tests register with
 * the gateway, walk from the app's start to screens, and read the requests the gateway received.
 * They also search a window's view tree for shown texts and list rows. Most helpers wait through
 * App.waitFor and then idle or settle, so that answers arriving later are handled before the next
 * step. patientsTab also stores the started tab host in the static tabs field, which later calls
 * overwrite.
 */
package com.alterel.uep.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.activity.ConsultListActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyServiceActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Map;

/** Shared moves of the patient tests: the patients tab, the patients the stand-in knows, the calls it got. */
final class Patients {
    /**
     * Only static helpers, so no instances are made.
     */
    private Patients() {
    }

    /**
     * Both time fields are set to now. Tests that add labels splice them in before the "status"
     * key, so that key must stay in this text.
     */
    static String patient(long id, String name, String cancer) {
        return "{\"userId\":" + id + ",\"name\":\"" + name + "\",\"sex\":\"男\",\"birthday\":\"1960-01-01\",\"cancer\":\""
                + cancer + "\",\"createTime\":" + System.currentTimeMillis() + ",\"modifiedTime\":" + System.currentTimeMillis()
                + ",\"status\":0,\"type\":1}";
    }

    /** Registers these patients (JSON objects) as the doctor's own. */
    static void patients(String... patients) throws IOException {
        // Joins the objects into the value array the tab loads. With no arguments the array is
        // empty.
        StandInGateway.register("doctor.getPatientsByTime", "{\"value\":[" + String.join(",", patients) + "]}");
        // A doctor with patients stays on the tab opened (MainTabActivity shows a doctor with none the colleagues' tab).
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"idCardStatus\":2,\"patientCount\":" + patients.length
                + ",\"dbEntity\":{\"id\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"hospital\":\"第一医院\","
                + "\"room\":\"肿瘤科\",\"postTitle\":\"主任医师\"}}");
    }

    /**
     * Every detail has the same disease, city, height and weight. Only the id, name, phone and
     * type vary.
     */
    static String details(long id, String name, String phone, int type) {
        return "{\"userId\":" + id + ",\"name\":\"" + name + "\",\"sex\":\"男\",\"phoneNumber\":\"" + phone
                + "\",\"cancer\":\"肺癌\",\"city\":\"北京\",\"height\":170,\"weight\":60,\"type\":" + type + "}";
    }

    /** Opens the detail of a patient of the doctor's own, from the disease sort of the second tab. */
    static PatientDetailActivity detail(PatientActivityV2 tab, String name) {
        // The disease sort is chosen first, so the patient's row is listed where this helper looks
        // for it.
        App.tap(tab, R.id.mypatient_sort_cancer);
        row(shows(tab, name), R.id.patient_cell_view).performClick();
        PatientDetailActivity detail = App.follow(PatientDetailActivity.class);
        // At least one timeline request is taken as the sign that the detail has loaded.
        App.waitFor("detail", () -> !calls("timeline.getTimeline").isEmpty());
        App.settle();
        return detail;
    }

    /** The host of the four tabs, as the last patientsTab() started it. */
    static MainTabActivity tabs;

    /** Starts the app and opens the second tab, once its patients are synced. */
    static PatientActivityV2 patientsTab() {
        tabs = App.start();
        App.tap(tabs, R.id.tab_button2);
        // The tab's activity is looked up under the id "2" in the host's local activity manager.
        PatientActivityV2 tab = (PatientActivityV2) tabs.getLocalActivityManager().getActivity("2");
        App.waitFor("patient sync", () -> !calls("doctor.getPatientsByTime").isEmpty());
        App.settle();
        // A late answer of the start (MainTabActivity's doctor profile) must not have switched away from the tab.
        assertEquals("the tab shown", 1, ((TabHost) tabs.findViewById(R.id.tabhost)).getCurrentTab());
        return tab;
    }

    /** Opens the chat with the patient from the detail's contact button (the stand-in answers session.createSession). */
    static ChatListActivity chat(PatientDetailActivity detail) {
        App.tap(detail, R.id.contactbtn);
        ChatListActivity chat = App.follow(ChatListActivity.class);
        App.settle();
        return chat;
    }

    /** Taps a tool of the chat's panel of more tools, which the user opens first. */
    static void tool(ChatListActivity chat, int id) {
        // The tool buttons are reached only after the panel of more tools is opened.
        App.tap(chat, R.id.bar_add_btn);
        App.tap(chat, id);
    }

    /** Opens the consultation listed with this name: tab 4, its services, the consultations. */
    static ConsultDetailActivity consult(String name) {
        // Starts at the fourth tab as VisitPlanTest.myTab opens it.
        App.tap(VisitPlanTest.myTab(), R.id.service_ly);
        App.tap(App.follow(MyServiceActivity.class), R.id.consultation_view);
        ConsultListActivity list = App.follow(ConsultListActivity.class);
        View row = listRow(list, R.id.listview1, name);
        // Lets the double-tap guard's interval pass before the row is clicked, as in tapAgain.
        App.later();
        row.performClick();
        return App.follow(ConsultDetailActivity.class);
    }

    /**
     * Turns the IOException into an unchecked exception, so the lambdas passed to App.waitFor can
     * call this.
     */
    static List<StandInGateway.Call> calls(String method) {
        try {
            return StandInGateway.calls(method);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameters of the one call of this method that reached the stand-in (waits for it). */
    static Map<String, String> sent(String method) {
        // Fails once App.waitFor gives up with no call of this method.
        App.waitFor(method, () -> !calls(method).isEmpty());
        List<StandInGateway.Call> calls = calls(method);
        // With several calls of the method, the parameters of the latest one are returned.
        return calls.get(calls.size() - 1).params();
    }

    /** The shown texts under root, to tell what a screen showed instead. */
    static String texts(View root) {
        // A hidden view adds nothing, and neither does anything under it.
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each text is followed by "|", so a row showing 张三 and 肺癌 gives "张三|肺癌|".
        StringBuilder shown = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "|" : "");
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            shown.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return shown.toString();
    }

    /** The enclosing view with this id (a list row around a shown text). */
    static View row(View view, int id) {
        // Callers must pass a view with an ancestor, or itself, that has this id.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps after the app's half-second guard against double taps (CommonUtils.isDoubleClick) has passed. */
    static void tapAgain(Activity activity, int id) throws InterruptedException {
        App.later();
        App.tap(activity, id);
    }

    /** Waits for a toast with this text (other screens' toasts may come after it). */
    static void toast(String text) {
        // showedToast looks at every toast shown so far, so the one wanted is found even if others
        // came after it.
        App.waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Chooses this item of the menu that pops up last (the app's popup and bottom-sheet menus). */
    static void choose(String item) {
        App.idle();
        // Takes the most recent popup window and the list with id plistview inside it.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.plistview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each item's view from the adapter, so items that are not laid out yet are
            // still found.
            View row = list.getAdapter().getView(i, null, list);
            if (App.find(row, item) != null) {
                // The position is passed both as position and as id.
                list.performItemClick(row, i, i);
                App.idle();
                return;
            }
        }
        // Fails if no item of that menu shows the text.
        throw new AssertionError("no menu item " + item);
    }

    /** Hands the activity the result its host would give for the screen it started with this request code. */
    static void result(Activity activity, Class<? extends Activity> started, Intent data) {
        // Finds the intent that started this screen, so the result is delivered for its request.
        Intent intent = App.started(started);
        // The result code is always RESULT_OK.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, data);
        App.idle();
    }

    /** Taps the row of this list that shows the text, as the list's own item (or child) click. */
    static void pick(Activity activity, int listId, String text) {
        AbsListView list = activity.findViewById(listId);
        View row = listRow(activity, listId, text);
        // The position is read from the row, and the item id from the adapter at that position.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        App.idle();
    }

    /** The row, of the shown list with this id, that shows the text. */
    static View listRow(Activity activity, int listId, String text) {
        // A one-element array lets the lambda store the row it found.
        View[] row = new View[1];
        App.waitFor("\"" + text + "\" listed", () -> (row[0] = listRow(activity.getWindow().getDecorView(), listId, text)) != null);
        return row[0];
    }

    private static View listRow(View root, int listId, String text) {
        // A hidden view, or one that cannot have children, holds no row.
        if (root.getVisibility() != View.VISIBLE || !(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Inside the list, each child is searched for the text. Above the list, the search
            // goes one level deeper.
            View found = root.getId() == listId ? App.find(group.getChildAt(i), text) : listRow(group.getChildAt(i), listId, text);
            if (found != null) {
                // At the list the matching child itself is returned as the row. Higher up, the row
                // found below is passed through.
                return root.getId() == listId ? group.getChildAt(i) : found;
            }
        }
        return null;
    }

    /** Hands the result that a finished screen set back to the screen that started it, as the host does. */
    static void returnTo(Activity finished, Activity caller) {
        // Passes on the finished screen's result code and result intent, with its own starting
        // intent as the request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        App.idle();
    }

    static View shows(Activity activity, String text) {
        try {
            App.waitFor("\"" + text + "\" shown", () -> App.find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            // On timeout, the message lists the texts the screen showed, using texts().
            throw new AssertionError(e.getMessage() + " among " + texts(activity.getWindow().getDecorView()));
        }
        // Looks the view up again after the wait, since the lambda keeps nothing.
        return App.find(activity.getWindow().getDecorView(), text);
    }

    static void assertShown(Activity activity, String text) {
        assertTrue(text, shows(activity, text) != null);
    }
}
