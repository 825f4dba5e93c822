/*
 * Sets up each service test and gives it helpers. Before each test it prepares the gateway and a
 * doctor answer with statuses 2 and 2. The helpers start the app, open screens of the fourth tab,
 * register answers, read recorded calls and wait for text, toasts and menus. IOException from
 * StandInGateway is rethrown unchecked, so the helpers can run inside lambdas and tests need no
 * throws clause. tabs holds the MainTabActivity last started by my() or by a test.
 */
package com.alterel.uep.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import com.alterel.uep.util.MainApplication;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Shared set-up of the service tests: the app started and logged in, the fourth tab, the stand-in's calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class Services {
    MainTabActivity tabs;

    @Before
    public void setUp() throws Exception {
        // The gateway must be prepared before any answer is registered; each test starts with this
        // doctor answer unless it registers another.
        App.gateway();
        doctor(2, 2);
    }

    /** The signed-in doctor with this licence status and ID-card status. */
    static void doctor(int status, int idCardStatus) throws IOException {
        // The answer carries App.DOCTOR_ID and App.DOCTOR_NAME, so screens show and send the same
        // id that tests assert on.
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":" + status + ",\"idCardStatus\":" + idCardStatus
                + ",\"charge\":1,\"dbEntity\":{\"id\":" + App.DOCTOR_ID + ",\"name\":\"" + App.DOCTOR_NAME
                + "\",\"hospital\":\"第一医院\"}}");
    }

    /** Starts the app and opens the fourth tab (MyActivity). */
    MyActivity my() {
        tabs = App.start();
        App.tap(tabs, R.id.tab_button4);
        // The tab host creates the tab's activity itself, so the helper waits until the
        // LocalActivityManager's current activity is MyActivity.
        App.waitFor("the fourth tab", () -> tabs.getLocalActivityManager().getCurrentActivity() instanceof MyActivity);
        return (MyActivity) tabs.getLocalActivityManager().getCurrentActivity();
    }

    /** Taps an entry of the fourth tab and returns the screen it opens. */
    <T extends Activity> T fromMy(int entry, Class<T> screen) {
        App.tap(my(), entry);
        return App.follow(screen);
    }

    /**
     * Registers the answer the gateway gives for a method; a screen must have it before it makes
     * the call, and IOException becomes UncheckedIOException for use in lambdas.
     */
    static void register(String method, String result) {
        try {
            StandInGateway.register(method, result);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the recorded calls of a method, the newest last, which is what sent relies on.
     */
    static List<StandInGateway.Call> calls(String method) {
        try {
            return StandInGateway.calls(method);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameters of the last call of this method that reached the stand-in (waits for one). */
    static Map<String, String> sent(String method) {
        App.waitFor(method, () -> !calls(method).isEmpty());
        // The calls are read again after the wait, since the list seen inside the waiter is not
        // kept.
        List<StandInGateway.Call> all = calls(method);
        return all.get(all.size() - 1).params();
    }

    /**
     * Parses a sent parameter as JSON, and a parse failure fails the test with the text as its
     * message.
     */
    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            throw new AssertionError(text, e);
        }
    }

    /** Picks the entry at this index of the menu the screen pops up (PopupMenus), once it shows. */
    static void choose(int index) {
        // A one-element array lets the waiter hand the popup out of the lambda.
        PopupWindow[] popup = new PopupWindow[1];
        App.waitFor("a menu", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        ListView menu = popup[0].getContentView().findViewById(R.id.plistview);
        // The position doubles as the item id, and no view is passed.
        menu.performItemClick(null, index, index);
        App.idle();
    }

    /** A stored OSS object (the stand-in keeps them as files). */
    static File ossObject(String key) {
        // Objects are stored as files under oss/example-bucket/ followed by the key, such as
        // product/ then the doctor's id.
        return new File(MainApplication.getInstance().getFilesDir(), "oss/example-bucket/" + key);
    }

    /** The picture that the gallery's content URI stands for (its _data column). */
    static void gallery(Uri uri, File picture) {
        // Observer registration on this cursor is ignored.
        RoboCursor cursor = new RoboCursor() {
            @Override
            public void registerContentObserver(ContentObserver observer) {
            }
        };
        cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID));
        // One row, the picture's path under _data and id 1, answers queries on this URI.
        cursor.setResults(new Object[][]{{picture.getPath(), 1}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, cursor);
    }

    /** The message of the dialog the screen shows last (BaseActivity.showAlertDlg2). */
    static String dialogText() {
        return App.text(App.dialog().getWindow().getDecorView(), R.id.mydialog_content).trim();
    }

    /** Taps after the app's half-second double-tap guard (CommonUtils.isDoubleClick) has passed. */
    static void tapLater(Activity activity, int id) {
        App.later();
        App.tap(activity, id);
    }

    static void waitToast(String text) {
        App.waitToast(text);
    }

    /** Taps the tapped view's row of a list, as a finger does. */
    static void tapRow(ListView list, int position) {
        App.idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The row's child index is its position minus the first visible one; for example, position
        // 2 with no scrolling is child 2, and that view is passed so the listener sees the real
        // row.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        App.idle();
    }

    static void waitText(Activity activity, int id, String text) {
        // Text is trimmed before comparing, so surrounding spaces in the layout do not matter.
        App.waitFor(text, () -> text.equals(App.text(activity.getWindow().getDecorView(), id).trim()));
    }

    /** The rows of a list's own adapter, without its header and footer. */
    static int rows(ListView list) {
        // A list with no adapter yet counts 0 rows. Headers and footers are subtracted because a
        // list that has them returns a wrapping adapter that counts them too.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
