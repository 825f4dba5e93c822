/*
 * Gathers the steps the start tests repeat: launching into sign-up, signing up, choosing a
 * hospital and reaching the photo screen. It also opens tabs and the side menu, and taps, types
 * and picks from dialogs and sheets. Later steps build on earlier ones, so profileDone runs
 * registerHospitals, signUp and chooseHospital in that order. The two sent overloads and
 * startedAction read back what the screens did, waiting through App.waitFor until it appears.
 */
package com.alterel.uep.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.activity.RegisterActivity;
import com.alterel.uep.activity.RegisterDetailActivity;
import com.alterel.uep.activity.RegisterPhotoActivity;
import com.alterel.uep.activity.SelectHospitalActivity;
import com.alterel.uep.activity.SettingActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.crypto.Md5Util;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/** Moves the start tests share on top of the harness. */
final class Start {
    /** A doctor whose profile lacks only the hospital (status 0: not yet verified). */
    static final String DOCTOR = "{\"userId\":42,\"status\":0,\"inviteCode\":\"A42\",\"serviceMode\":[\"图文咨询\"],"
            + "\"dbEntity\":{\"id\":42,\"name\":\"王医生\",\"room\":\"肿瘤科\",\"postTitle\":\"主任医师\",\"cancer\":[\"肺癌\"],"
            + "\"sound\":0,\"vibration\":1}}";
    /**
     * The reply for calls whose outcome is just success.
     */
    static final String TRUE = "{\"value\":true}";

    private Start() {
    }

    /**
     * The hash the app sends and stores for a password: the MD5 hex of the password with a fixed
     * suffix. Tests compare against this value rather than the typed text.
     */
    static String md5(String password) {
        return Md5Util.md5Hex(password + "acme.example!");
    }

    /** A new install: the start screen opens the sign-up screen. */
    static RegisterActivity signUpScreen() {
        App.launch();
        return App.follow(RegisterActivity.class);
    }

    /** Signs up and returns the profile screen it opens. */
    static RegisterDetailActivity signUp() throws Exception {
        return signUp(signUpScreen());
    }

    static RegisterDetailActivity signUp(RegisterActivity register) throws Exception {
        // The token expires a day (86400000 ms) after now, so it is still valid when the next
        // screens use it.
        StandInGateway.register("doctor.doRegister", "{\"userId\":42,\"token\":\"new-token\",\"expire\":"
                + (System.currentTimeMillis() + 86400000L) + "}");
        type(register, R.id.name, "王医生");
        type(register, R.id.phone, App.PHONE);
        type(register, R.id.code, "2468");
        type(register, R.id.pwd, "secret1");
        // All four fields are typed before regbtn, including the phone, so the given screen need
        // not have one already.
        click(register, R.id.regbtn);
        return App.follow(RegisterDetailActivity.class);
    }

    /** Picks the hospital of province 0, city 0 from the profile screen, as its result comes back. */
    static void chooseHospital(RegisterDetailActivity detail) throws Exception {
        click(detail, R.id.hospitalview);
        Intent pick = App.started(SelectHospitalActivity.class);
        // Opens the select screen with the very intent the profile screen started, then answers
        // that request with RESULT_OK and no data. The pick itself is written to SharedDataStore
        // by the list click, as aHospitalIsChosenByProvinceAndCity shows.
        SelectHospitalActivity hospitals = App.open(SelectHospitalActivity.class, pick);
        ListView list = hospitals.findViewById(R.id.hospital_listview);
        App.waitFor("hospitals", () -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, null);
    }

    static void registerHospitals() throws Exception {
        // Registers two provinces, one city and one hospital with id 7. The tests' row numbers
        // rest on this order: row 1 of the provinces is the second one.
        StandInGateway.register("common.getProvinces", "{\"value\":[\"北京\",\"上海\"]}");
        StandInGateway.register("common.getCities", "{\"value\":[\"上海市\"]}");
        StandInGateway.register("common.getHospitals", "{\"value\":[{\"id\":7,\"name\":\"华山医院\",\"province\":\"上海\","
                + "\"city\":\"上海市\",\"doctorNum\":3}]}");
    }

    /** Signs up, completes the profile and returns the licence photo screen (DOCTOR, updateDoctorInfo registered). */
    static RegisterPhotoActivity profileDone() throws Exception {
        registerHospitals();
        RegisterDetailActivity detail = signUp();
        // Waits until the loaded profile shows the department before choosing the hospital.
        App.waitFor("the profile", () -> "肿瘤科".equals(text(detail, R.id.department)));
        chooseHospital(detail);
        click(detail, R.id.nextbtn);
        return App.follow(RegisterPhotoActivity.class);
    }

    /** Lets the delayed work of a screen run (the main tabs enable their side menu a second after they show). */
    static void later() {
        // Runs two seconds of main-looper time, more than the one-second delay, without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the fourth tab (MyActivity) of the main tabs. */
    static MyActivity myTab(MainTabActivity tabs) {
        click(tabs, R.id.tab_button4);
        // LocalActivityManager keeps the tabs under the ids "3" and "4", and the cast holds while
        // those tabs host these classes.
        return (MyActivity) tabs.getLocalActivityManager().getActivity("4");
    }

    /** Opens the third tab (AddrBookActivityV2: the colleagues) of the main tabs. */
    static AddrBookActivityV2 colleaguesTab(MainTabActivity tabs) {
        click(tabs, R.id.tab_button3);
        return (AddrBookActivityV2) tabs.getLocalActivityManager().getActivity("3");
    }

    /** Opens the side menu from the fourth tab's top-left button and taps an entry of it. */
    static void sideMenu(MainTabActivity tabs, int entry) {
        MyActivity my = myTab(tabs);
        // later() must run first, because the menu is enabled only after the delay. The entry is
        // then tapped on the tabs activity, which holds the menu.
        later();
        click(my, R.id.topbar_leftbtn);
        click(tabs, entry);
    }

    static SettingActivity settings(MainTabActivity tabs) {
        click(myTab(tabs), R.id.setting_ly);
        return App.follow(SettingActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        App.type(activity, id, text);
    }

    static String text(Activity activity, int id) {
        // Searches the whole window's decor view, so views outside the content view are found too.
        return App.text(activity.getWindow().getDecorView(), id);
    }

    /** A small picture in the app's cache folder, as a gallery would hand it back. */
    static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes an 8 by 8 ARGB bitmap as PNG; the try block closes the file before its URI is
            // handed out.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps as a user does, a moment after the last tap (the screens drop double taps). */
    static void click(Activity activity, int id) {
        // Resets the click guard's last time to 0, so the guard sees a long gap since the last tap
        // and lets this one through.
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        App.tap(activity, id);
    }

    /** Taps a button of the latest dialog (R.id.left_btn / right_btn). */
    static void dialogButton(int id) {
        View button = App.dialog().findViewById(id);
        // Fails here, rather than with a null pointer, when the dialog lacks the button; idle then
        // runs the work the click posts.
        assertNotNull(button);
        button.performClick();
        App.idle();
    }

    /** The message of the latest dialog, or null while the latest one has none (a progress dialog). */
    static String dialogText() {
        // Null when there is no dialog, or when the latest dialog lacks the mydialog_content view.
        TextView message = App.dialog() == null ? null : App.dialog().getWindow().getDecorView().findViewById(R.id.mydialog_content);
        return message == null ? null : message.getText().toString();
    }

    /** Picks the row of the action sheet that the screen shows last. */
    static void pickFromSheet(int position) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window.getContentView().findViewById(R.id.plistview);
        // Builds the row's view through the adapter so the listener gets a real view; the position
        // also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        App.idle();
    }

    /** The parameters of the method's latest call that reached the stand-in, waiting for one. */
    static Map<String, String> sent(String method) throws Exception {
        return sent(method, null, null);
    }

    /** The parameters of the method's latest call that sent this value under this name, waiting for one. */
    static Map<String, String> sent(String method, String name, String value) throws Exception {
        // Uses a one-slot array because the lambda can only write through an effectively final
        // holder.
        Map<String, String>[] found = new Map[1];
        App.waitFor(method, () -> {
            try {
                for (StandInGateway.Call call : StandInGateway.calls(method)) {
                    // With no name, any call matches; otherwise the value must be non-null. Later
                    // matches overwrite earlier ones, so the latest call wins.
                    if (name == null || value.equals(call.params().get(name))) {
                        found[0] = call.params();
                    }
                }
            } catch (Exception e) {
                // A failure while reading the calls ends the wait as a failed assertion.
                throw new AssertionError(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started intent with this action (one without a component: the installer, the dialler). */
    static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        App.waitFor(action, () -> {
            Intent next;
            // Drains the started-intent queue. Intents with other actions are discarded and can't
            // be seen by later checks, and the first intent with this action ends the wait.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
