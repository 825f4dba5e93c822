package com.alterel.uep.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alterel.uep.activity.MainActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.util.SharedDataStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Test harness: the app as its host starts it (MainActivity under Robolectric, against the stand-in gateway), and the
 * few moves a user makes (tap, type, follow the screen that opens, wait for background work).
 */
public final class App {
    public static final long DOCTOR_ID = 42;
    public static final String PHONE = "13800000000";
    public static final String DOCTOR_NAME = "王医生";

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts without them. */
    private static final String[] SINGLETONS = {"util.SharedDataStore", "util.UploadManager", "cache.LogUploadScheduler",
            "cache.PatientService", "cache.DoctorService", "cache.OrderService", "cache.ApiRepository",
            "cache.SessionManager", "cache.PurchaseServiceCache", "image.BitmapCache", "data.LocalDataStore",
            "service.UpdateNotifier", "service.NotificationHelper", "analytics.AnalyticsManager"};

    private App() {
    }

    /**
     * Starts the stand-in gateway (once), forgets earlier registrations and calls, and registers what the start-up
     * screens and the log-in ask for. Call it first in each test.
     */
    public static void gateway() throws Exception {
        StandInGateway.start();
        StandInGateway.reset();
        StandInGateway.register("common.deviceRegister",
                "{\"deviceId\":1001,\"deviceToken\":\"device-token\",\"deviceSecret\":\"device-secret\"}");
        StandInGateway.register("common.checkAppVersion", "{}");
        StandInGateway.register("common.getParams", "{\"value\":[{\"id\":1,\"obj\":\"oss\",\"name\":\"k\",\"value\":\"ak\",\"idx\":0},"
                + "{\"id\":2,\"obj\":\"oss\",\"name\":\"k\",\"value\":\"sk\",\"idx\":1}]}");
        StandInGateway.register("doctor.login", "{\"userId\":" + DOCTOR_ID + ",\"token\":\"user-token\",\"expire\":"
                + (System.currentTimeMillis() + 86400000L) + "}");
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"idCardStatus\":2,\"dbEntity\":{\"id\":"
                + DOCTOR_ID + ",\"name\":\"" + DOCTOR_NAME + "\",\"hospital\":\"第一医院\",\"room\":\"肿瘤科\","
                + "\"postTitle\":\"主任医师\"}}");
    }

    /** Forgets the singletons a previous test left (TestApplication calls it before MainApplication starts). */
    static void clearSingletons() {
        for (String name : SINGLETONS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName("com.alterel.uep." + name), "instance", null);
            } catch (ClassNotFoundException e) {
                // not in the build yet
            }
        }
    }

    /** Launches the app the way its host does: MainActivity, with nothing saved (a new install). */
    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Launches the app with a doctor's account saved (as after an earlier log-in), so MainActivity logs in through the
     * stand-in and opens the four tabs; returns MainTabActivity.
     */
    public static MainTabActivity start() {
        SharedDataStore store = SharedDataStore.getInstance();
        store.saveUserToken(DOCTOR_ID, "old-token", System.currentTimeMillis() + 86400000L);
        store.putValue("account", PHONE);
        store.putValue("password", "0123456789abcdef0123456789abcdef");
        launch();
        return follow(MainTabActivity.class);
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts its results there); fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until some screen starts an activity of this class, and returns (and takes) the intent it started. */
    public static Intent started(Class<? extends Activity> target) {
        Intent[] found = new Intent[1];
        waitFor("start of " + target.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the screen that the app opens next, and starts it as the host would. */
    public static <T extends Activity> T follow(Class<T> target) {
        return open(target, started(target));
    }

    public static <T extends Activity> T open(Class<T> target, Intent intent) {
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    /** Taps the view with this id (it must be shown by the activity). */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the view with this id inside a view (a dialog's, a list row's). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
