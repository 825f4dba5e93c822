/*
 * Gives the colleague tests one logged-in start and the helpers that walk the tab screen. It opens
 * tabs and their entry screens, taps past the double-tap guard, and finds popups, list rows and
 * shown views. It waits on dialogs, toasts and gateway calls. Every test starts from setUp's
 * doctor-info reply. addrBook or start must run before tab(), since they set the shared tabs
 * field. Helpers call App.idle or App.waitFor first, so posted work has run before views are
 * searched.
 */
package com.alterel.uep.colleagues;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.SelectDoctorActivityV2;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CommonUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Shared set-up of the colleague tests: the app started and logged in, and the address-book tab. */
abstract class Colleagues {
    /**
     * The tab host of the current test, set by addrBook and start. tab() reads it.
     */
    MainTabActivity tabs;

    @Before
    public void setUp() throws Exception {
        // The gateway is set up before any reply is registered.
        App.gateway();
        // The doctor info every test starts with. Its invite code K42 feeds the WeChat share text;
        // a test may register its own reply over it, as CallServiceTest does.
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"inviteCode\":\"K42\",\"doctorCount\":1,\"qrCode\":\"qrcode/42\","
                + "\"dbEntity\":{\"id\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME + "\",\"hospital\":\"第一医院\"}}");
    }

    AddrBookActivityV2 addrBook() {
        tabs = App.start();
        // The address-book tab is the local activity with id "3".
        return (AddrBookActivityV2) tab(R.id.tab_button3, "3");
    }

    /** Taps a tab's button; waits until that tab shows and the work its start began has run through. */
    Activity tab(int button, String id) {
        App.tap(tabs, button);
        // Waits until the tab's activity exists and is also the current one, so a tab still
        // switching is not returned.
        App.waitFor("tab " + id, () -> tabs.getLocalActivityManager().getActivity(id) != null
                && tabs.getLocalActivityManager().getActivity(id) == tabs.getLocalActivityManager().getCurrentActivity());
        App.settle();
        return tabs.getLocalActivityManager().getActivity(id);
    }

    /** The app started and logged in; with friends, its address-book tab has synced the friends the gateway gives. */
    void start(boolean friends) {
        if (friends) {
            addrBook();
            // A non-null friend list means the address-book tab's sync has finished.
            App.waitFor("friend sync", () -> DoctorService.getInstance().getDoctorFriends() != null);
        } else {
            tabs = App.start();
        }
    }

    /** Tab 1's "+" menu, 发起医生讨论, its list of doctors' sessions (SessionActivity), and the screen its header's button opens. */
    <T extends Activity> T doctorSessions(Class<T> screen, int button, boolean friends) {
        start(friends);
        // Tab 1's top-right button opens a popup menu; row 0 of its list leads on to the doctor
        // picker.
        click(tab(R.id.tab_button1, "1"), R.id.topbar_rightbtn);
        pick(popup().findViewById(R.id.plistview), 0);
        return follow(screen, follow(SessionActivity.class, App.follow(SelectDoctorActivityV2.class), R.id.select_session_view), button);
    }

    /** Tab 4 ("我的") and the screen that its entry opens. */
    <T extends Activity> T myTab(Class<T> screen, int entry, boolean friends) {
        start(friends);
        return follow(screen, tab(R.id.tab_button4, "4"), entry);
    }

    /** Taps the view and follows the screen it opens. */
    static <T extends Activity> T follow(Class<T> target, Activity from, int id) {
        App.tap(from, id);
        return App.follow(target);
    }

    /** The parameters of the last call of this method that reached the gateway. */
    static Map<String, String> sent(String method) throws Exception {
        // Waits for at least one call. A checked exception from calls() is rethrown as
        // AssertionError, because the lambda cannot throw it.
        App.waitFor(method, () -> {
            try {
                return !StandInGateway.calls(method).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<StandInGateway.Call> calls = StandInGateway.calls(method);
        // Only the newest call counts. A test that repeats a call sees the parameters of the
        // latest one.
        return calls.get(calls.size() - 1).params();
    }

    /** Taps a view of the activity, or of the latest popup when activity is null, past the double-tap guard. */
    static void click(Activity activity, int id) {
        // Zeroing lastClickTime before each tap makes CommonUtils see no recent tap, so quick
        // successive clicks are not dropped.
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        if (activity != null) {
            App.tap(activity, id);
        } else {
            popup().findViewById(id).performClick();
            // Runs the work the tap posted, as App.tap is relied on to do on the activity path.
            App.idle();
        }
    }

    /** The content of the popup menu or sheet that is showing. */
    static View popup() {
        // A one-element array lets the waiting lambda keep the window it found.
        android.widget.PopupWindow[] window = new android.widget.PopupWindow[1];
        App.waitFor("a popup", () -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0].isShowing());
        return window[0].getContentView();
    }

    /** Picks a row of a list as a tap would. */
    static void pick(View list, int position) {
        AdapterView<?> view = (AdapterView<?>) list;
        // No row view is passed, so the list's listener receives null for the view and works from
        // position and id.
        view.performItemClick(null, position, view.getItemIdAtPosition(position));
        App.idle();
    }

    /** The list row that holds this view. */
    static View row(View view) {
        // Climbs until the parent is an AdapterView. The view must sit inside one, and the result
        // is that list's direct child, its row.
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The n-th shown view with this id under root (list rows included once laid out). */
    static View nth(View root, int id, int n) {
        // Runs pending work first, so rows laid out by it are found.
        App.idle();
        java.util.List<View> found = new java.util.ArrayList<>();
        collect(root, id, found);
        // Views are collected depth-first in layout order, so n=0 is the topmost match. Fewer than
        // n+1 matches throws IndexOutOfBoundsException.
        return found.get(n);
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        // A hidden view is not counted, but its children are still searched; isShown is false for
        // them anyway.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Whether a shown text view of the activity (list rows included) reads this text. */
    static boolean shows(Activity activity, String text) {
        return withText(activity, text) != null;
    }

    /** The shown text view of the activity that reads this text, or null. */
    static View withText(Activity activity, String text) {
        App.idle();
        return App.find(activity.getWindow().getDecorView(), text);
    }

    static String dialogText() {
        // Gives null when no dialog exists or it lacks the mydialog_content view.
        View content = App.dialog() == null ? null : App.dialog().getWindow().getDecorView().findViewById(R.id.mydialog_content);
        return content == null ? null : ((android.widget.TextView) content).getText().toString();
    }

    static void waitDialog(String text) {
        // Waits on the text of the app's own dialog layout, so a dialog without that view never
        // matches.
        App.waitFor("dialog " + text, () -> App.dialog() != null && App.dialog().isShowing() && text.equals(dialogText()));
    }

    /** The next screen that the app asks to start, whatever it is (implicit intents included). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so each call returns the next one started
        // after it.
        App.waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static void waitToast(String text) {
        App.waitToast(text);
    }
}
