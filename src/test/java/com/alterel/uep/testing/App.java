package com.alterel.uep.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.activity.MainActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.service.MessageHandler;
import com.alterel.uep.service.UEPService;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/**
 * Test harness: the app as its host starts it (MainActivity under Robolectric, against the stand-in gateway), and the
 * few moves a user makes (tap, type, follow the screen that opens, wait for background work).
 */
public final class App {
    /**
     * gateway() builds these into the login and doctor-info results, so tests can compare against
     * them.
     */
    public static final long DOCTOR_ID = 42;
    public static final String PHONE = "13800000000";
    public static final String DOCTOR_NAME = "王医生";

    /** The app's singletons outlive a test in Robolectric's sandbox; each test starts without them. */
    private static final String[] SINGLETONS = {"util.SharedDataStore", "util.UploadManager", "cache.LogUploadScheduler",
            "cache.PatientService", "cache.DoctorService", "cache.OrderService", "cache.ApiRepository",
            "cache.SessionManager", "cache.PurchaseServiceCache", "image.BitmapCache", "data.LocalDataStore",
            "service.UpdateNotifier", "service.NotificationHelper", "analytics.AnalyticsManager"};

    /** Statics that the app changes as it runs, with the values a new process starts with. */
    private static final Object[][] STATICS = {{"service.UEPService", "connectState", 0},
            {"cache.SessionManager", "dispatchRunning", false}, {"cache.SessionManager", "meetingActive", false},
            {"cache.SessionManager", "activityState", "onCreate"}, {"cache.OrderService", "spuInfoCache", null},
            {"cache.OrderService", "spuInfoMap", null}, {"util.CommonUtils", "lastClickTime", 0L},
            {"util.MainApplication", "drInfo", null}, {"util.MainApplication", "currentUser", null},
            {"activity.PatientDetailActivity", "needsReload", false}, {"activity.SessionActivityV2", "currentIndex", 0},
            {"activity.PatientActivityV2", "visible", false}, {"activity.SessionDetailActivity", "sessionChanged", false},
            {"activity.PatientActivity", "reloadPending", false}, {"activity.SessionActivity", "useCachedList", true},
            {"activity.HomeActivity", "needRefreshPlugins", false}};

    /** How many of this test's toasts waitToast has passed. */
    private static int toastsSeen;

    /** The screens and services the test started; they end with it (end()). */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    private static final List<UEPService> SERVICES = new ArrayList<>();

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
        StandInGateway.register("doctor.getDoctorInfo", "{\"status\":2,\"idCardStatus\":2,\"patientCount\":5,"
                + "\"doctorCount\":3,\"dbEntity\":{\"id\":"
                + DOCTOR_ID + ",\"name\":\"" + DOCTOR_NAME + "\",\"hospital\":\"第一医院\",\"room\":\"肿瘤科\","
                + "\"postTitle\":\"主任医师\"}}");
    }

    /** Forgets the singletons and statics a previous test left (TestApplication calls it before MainApplication starts). */
    static void clearSingletons() {
        for (String name : SINGLETONS) {
            try {
                // Each class named in SINGLETONS must hold its singleton in a static field called
                // "instance".
                ReflectionHelpers.setStaticField(Class.forName("com.alterel.uep." + name), "instance", null);
            } catch (ClassNotFoundException e) {
                // not in the build yet
            }
        }
        for (Object[] field : STATICS) {
            try {
                ReflectionHelpers.setStaticField(Class.forName("com.alterel.uep." + field[0]), (String) field[1], field[2]);
            } catch (ClassNotFoundException e) {
                // not in the build yet
            }
        }
        // The queue and the handled ids are static collections, so they are emptied here rather
        // than replaced.
        SessionManager.sessionQueue.clear();
        toastsSeen = 0;
        ReflectionHelpers.<Map<?, ?>>getStaticField(MessageHandler.class, "handledIds").clear();
    }

    /**
     * The test's end, as when the user leaves the app and its process ends (TestApplication.onTerminate): the screens
     * stop, the services' timers and sockets close, the app's pools stop, the background work that runs finishes, what it
     * posted back is delivered and the windows close, so that nothing of this test runs on in the next.
     */
    static void end() {
        // Screens stop newest first, as a back stack unwinds.
        for (int i = SCREENS.size() - 1; i >= 0; i--) {
            SCREENS.get(i).pause().stop();
        }
        SCREENS.clear();
        for (UEPService service : SERVICES) {
            ((Timer) ReflectionHelpers.getField(service, "timer")).cancel();
            WebSocketClient socket = ReflectionHelpers.getField(service, "webSocket");
            if (socket != null) {
                socket.close();
            }
        }
        SERVICES.clear();
        MainApplication app = MainApplication.getInstance();
        // shutdownNow interrupts the running tasks and drops the queued ones. Work already running
        // can still post results, and the loop below waits for them.
        app.fixedThreadPool.shutdownNow();
        ((ExecutorService) app.singleThreadExecutor).shutdownNow();
        app.scheduledExecutor.shutdownNow();
        // The whole shutdown gets 10 s in total. If that runs out, the test still ends and only a
        // message is printed.
        long end = System.currentTimeMillis() + 10000;
        String busy;
        // Delivering posted results can start new background work. So the loop repeats until no
        // thread runs app code and the main looper is idle.
        do {
            while ((busy = busy()) != null && System.currentTimeMillis() < end) {
                sleep(10);
            }
            try {
                idle();
            } catch (RuntimeException e) {
                System.err.println("App.end: the results of the background work failed: " + e);
            }
        } while (((busy = busy()) != null || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        if (busy != null) {
            System.err.println("App.end: still running after 10 s: " + busy);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // This iterates over a copy because removeView changes the list. Passing true removes each
        // window at once.
        for (View window : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(window, true);
        }
    }

    /** Waits until the app's background work has run through (no other thread runs its code); fails after 45 s. */
    public static void settle() {
        long end = System.currentTimeMillis() + 45000;
        String busy;
        // idle() on each round lets background work continue when it waits on the main thread. The
        // final idle delivers what the last task posted.
        while ((busy = busy()) != null) {
            assertTrue("the app's background work still runs: " + busy, System.currentTimeMillis() < end);
            idle();
            sleep(10);
        }
        idle();
    }

    /** A thread (not this one) that runs the app's code or its background tasks, or null. */
    private static String busy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            // The calling thread is skipped; otherwise it would always count as busy.
            for (StackTraceElement frame : thread.getKey() == Thread.currentThread() ? new StackTraceElement[0] : thread.getValue()) {
                String name = frame.getClassName();
                // The AsyncTask, bolts and com.nostra13 prefixes catch tasks that run on those
                // libraries' threads rather than on threads the app names.
                if (name.startsWith("com.alterel.uep.") || name.startsWith("android.os.AsyncTask") || name.startsWith("bolts.")
                        || name.startsWith("com.nostra13.")) {
                    return thread.getKey().getName() + " at " + frame;
                }
            }
        }
        return null;
    }

    /**
     * Creates the app's background service (UEPService, which MainApplication starts) as the host does. The first round
     * of its timer (ConnectionCheckTask, due 5 s after the start) runs once its socket has connected, without the rest
     * of that wait; the later rounds keep their 30 s.
     */
    public static UEPService service() throws Exception {
        UEPService service = Robolectric.buildService(UEPService.class).create().get();
        SERVICES.add(service);
        WebSocketClient socket = ReflectionHelpers.getField(service, "webSocket");
        if (socket != null) {
            // The wait ends once the socket has left NOT_YET_CONNECTED, whether it is then open or
            // closed.
            waitFor("the service's socket", () -> socket.getReadyState() != ReadyState.NOT_YET_CONNECTED);
        }
        ((Timer) ReflectionHelpers.getField(service, "timer")).cancel();
        Timer timer = new Timer();
        ReflectionHelpers.setField(service, "timer", timer);
        // The original timer is replaced so that the first ConnectionCheckTask runs at delay 0.
        // Later rounds keep the 30000 ms period.
        timer.schedule(ReflectionHelpers.callConstructor(Class.forName("com.alterel.uep.service.ConnectionCheckTask")
                .asSubclass(TimerTask.class), ClassParameter.from(UEPService.class, service)), 0, 30000);
        return service;
    }

    /** Launches the app the way its host does: MainActivity, with nothing saved (a new install). */
    public static MainActivity launch() {
        return open(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Launches the app with a doctor's account saved (as after an earlier log-in), so MainActivity logs in through the
     * stand-in and opens the four tabs; returns MainTabActivity once the work the start began has run through.
     */
    public static MainTabActivity start() {
        SharedDataStore store = SharedDataStore.getInstance();
        // The token expires 86400000 ms (24 h) from now, so it is still valid throughout the test.
        store.saveUserToken(DOCTOR_ID, "old-token", System.currentTimeMillis() + 86400000L);
        store.putValue("account", PHONE);
        store.putValue("password", "0123456789abcdef0123456789abcdef");
        launch();
        MainTabActivity tabs = follow(MainTabActivity.class);
        settle();
        return tabs;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts its results there); fails after 45 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (true) {
            // idle() runs before each check, so results posted to the main looper are seen. The
            // condition is tested before the deadline, so a condition that holds at the last
            // moment still passes.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the wait go on.
            throw new AssertionError(e);
        }
    }

    /** Waits until some screen starts an activity of this class, and returns (and takes) the intent it started. */
    public static Intent started(Class<? extends Activity> target) {
        Intent[] found = new Intent[1];
        waitFor("start of " + target.getSimpleName(), () -> {
            Intent next;
            // getNextStartedActivity takes each intent off the queue. Intents for other classes
            // that come before the target are dropped.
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
        ActivityController<T> screen = Robolectric.buildActivity(target, intent);
        SCREENS.add(screen);
        // setup() takes the activity through create, start, post-create, resume and visible.
        // SCREENS lets end() stop it.
        return screen.setup().get();
    }

    /** A moment passes, as between a user's taps: the app's half-second guard against double taps lets the next one through. */
    public static void later() {
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
    }

    /** Taps the view with this id (it must be shown by the activity). */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        // performClick returns true only when the view has a click listener, so a view that cannot
        // be tapped fails here.
        assertTrue(view.performClick());
        // idle() runs what the click posted.
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        // Toasts shown through the main looper appear only after idle().
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first shown view under root (a hidden view's children are skipped) whose text is this text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals also matches styled text, such as a Spannable.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a toast with this text, shown after the one waited for before (a later toast may already cover it). */
    public static void waitToast(String text) {
        waitFor("toast " + text, () -> {
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            // The search starts after the last matched toast, so the same toast never satisfies
            // two waits.
            for (int i = toastsSeen; i < shown.size(); i++) {
                if (text.equals(ReflectionHelpers.getField(shadowOf(shown.get(i)), "text"))) {
                    toastsSeen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }

    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the view with this id inside a view (a dialog's, a list row's). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Asserts that these views under root are laid out to be seen: shown, and given width and height. */
    public static void laidOut(View root, int... ids) {
        idle();
        for (int id : ids) {
            View view = root.findViewById(id);
            String name = root.getResources().getResourceEntryName(id);
            assertNotNull("no view " + name, view);
            // isShown() also requires every ancestor to be visible and the view to be attached to
            // a window.
            assertTrue(name + " is hidden: " + view.getWidth() + "x" + view.getHeight(),
                    view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    /** The word on a screen's top-bar right button; asserts that the button draws no box of its own, so "" shows nothing. */
    public static String rightButton(Activity activity) {
        TextView button = activity.findViewById(com.alterel.uep.doctor.R.id.topbar_rightbtn);
        assertTrue("the top-bar button draws a box", button.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) button.getBackground()).getAlpha() == 0);
        return button.getText().toString();
    }
}
