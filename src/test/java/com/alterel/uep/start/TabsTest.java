package com.alterel.uep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.ChangePwdActivity;
import com.alterel.uep.activity.DoctorLicenseActivity;
import com.alterel.uep.activity.FeedBackActivity;
import com.alterel.uep.activity.LoginActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.SessionActivityV2;
import com.alterel.uep.activity.SettingActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_NotificationEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.NotificationHelper;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.SharedDataStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Change the password, verify the licence, the main tabs with their red dots and side menu, settings. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
        StandInGateway.register("doctor.getDoctorInfo", Start.DOCTOR);
        // Profile updates are accepted by default; a test that needs a refusal registers its own
        // reply.
        StandInGateway.register("doctor.updateDoctorInfo", Start.TRUE);
    }

    @Test
    public void thePasswordIsChangedAgainstTheOneLoggingInKeeps() throws Exception {
        StandInGateway.register("doctor.changePassword", Start.TRUE);
        MainTabActivity tabs = App.start();
        // The stored digest is what the old password is checked against: a wrong old password only
        // toasts, the right one sends the change.
        SharedDataStore.getInstance().putValue("password", Start.md5("oldpass1"));
        Start.click(Start.settings(tabs), R.id.change_pwd);
        ChangePwdActivity change = App.follow(ChangePwdActivity.class);
        Start.type(change, R.id.oldpwd, "wrongpass");
        Start.type(change, R.id.pwd, "newpass1");
        Start.click(change, R.id.submitbtn);
        App.waitToast(change.getString(R.string.please_right_oldpwd));

        Start.type(change, R.id.oldpwd, "oldpass1");
        Start.click(change, R.id.submitbtn);
        // A successful change returns to the login screen.
        App.follow(LoginActivity.class);
        Map<String, String> sent = Start.sent("doctor.changePassword");
        assertEquals(Start.md5("oldpass1"), sent.get("oldPassword"));
        assertEquals(Start.md5("newpass1"), sent.get("newPassword"));
        // The stored password becomes the new digest.
        assertEquals(Start.md5("newpass1"), SharedDataStore.getInstance().getPassword());
    }

    @Test
    public void theLicencePhotoIsSentForVerificationFromTheProfile() throws Exception {
        MyActivity my = Start.myTab(App.start());
        App.waitFor("the profile", () -> "王医生".equals(Start.text(my, R.id.name)));
        App.laidOut(my.getWindow().getDecorView(), R.id.name, R.id.status_view);
        Start.click(my, R.id.license_ly);
        DoctorLicenseActivity licence = App.follow(DoctorLicenseActivity.class);
        // Submitting with no photo chosen must only raise a toast.
        Start.click(licence, R.id.topbar_rightbtn);
        App.waitToast("请选择证件照片");

        Start.click(licence, R.id.license_image);
        // Clicking the image starts an ACTION_PICK; receiveResult hands Start.picture() back as
        // the picked photo.
        Intent gallery = Start.startedAction(Intent.ACTION_PICK);
        shadowOf(licence).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Start.picture()));
        Start.click(licence, R.id.topbar_rightbtn);
        App.waitToast("证件上传成功");
        // credentialsUrl carries the upload key, which must start with credential/.
        String key = new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).getString("credentialsUrl");
        assertTrue(key.startsWith("credential/"));
        // The uploaded object must exist as a file under the app's files dir, at
        // oss/example-bucket/ followed by the key.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/example-bucket/" + key).exists());
    }

    @Test
    public void retryingTheLicencePhotoAfterARejectedUpdateSendsTheSameKey() throws Exception {
        // The profile update is refused, so the upload succeeds but the save fails.
        StandInGateway.register("doctor.updateDoctorInfo", "{\"value\":false}");
        MyActivity my = Start.myTab(App.start());
        App.waitFor("the profile", () -> "王医生".equals(Start.text(my, R.id.name)));
        Start.click(my, R.id.license_ly);
        DoctorLicenseActivity licence = App.follow(DoctorLicenseActivity.class);
        Start.click(licence, R.id.license_image);
        Intent gallery = Start.startedAction(Intent.ACTION_PICK);
        shadowOf(licence).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Start.picture()));
        Start.click(licence, R.id.topbar_rightbtn);
        App.waitToast("证件上传失败，请重试");
        // The key sent with the refused update is kept to compare with the retry.
        String key = new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).getString("credentialsUrl");

        StandInGateway.register("doctor.updateDoctorInfo", Start.TRUE);
        Start.later();
        Start.click(licence, R.id.topbar_rightbtn);
        App.waitToast("证件上传成功");
        // The retry must send the same key, so the photo is not stored under a new one.
        assertEquals(key, new JSONObject(Start.sent("doctor.updateDoctorInfo").get("doctorInfoEntity")).getString("credentialsUrl"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the top bars' words are measured as drawn
    public void theTabsSwitchShowRedDotsAndOpenTheSideMenu() throws Exception {
        MainTabActivity tabs = App.start();
        // The doctor has no patients and no colleagues yet, so the app moves on to the colleagues' tab once it knows.
        App.waitFor("the colleagues' tab", () -> tabs.getLocalActivityManager().getCurrentActivity() instanceof AddrBookActivityV2);
        // Tabs 1 and 2 show their titles clear of the top bar's buttons.
        for (int tab : new int[] {R.id.tab_button1, R.id.tab_button2}) {
            Start.click(tabs, tab);
            Activity page = tabs.getLocalActivityManager().getCurrentActivity();
            View title = page.findViewById(R.id.topbar_title);
            // Width stays zero until the page is laid out, so the test waits for it before
            // comparing edges.
            App.waitFor("the top bar laid out", () -> title.getWidth() > 0);
            // The title's right edge must not pass the left edge of the second right button.
            assertTrue("the title under the buttons", title.getRight() <= page.findViewById(R.id.topbar_rightbtn2).getLeft());
        }
        // After the loop the last tab clicked, tab 2, is the patients' page.
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof PatientActivityV2);
        Start.click(tabs, R.id.tab_button3);
        assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof AddrBookActivityV2);
        // The clicked tab button must also show as selected.
        assertTrue(tabs.findViewById(R.id.tab_button3).isSelected());
        MyActivity my = Start.myTab(tabs);

        // Stores a count of 5 friend or group requests, then posts the update keyed by
        // MainTabActivity's name; idling lets it run so tab 4's red dot shows.
        LocalDataStore.getInstance().saveParam("new_friend_group_req_remote", "new_friend_group_req", 5);
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "new_friend_group_req");
        App.idle();
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tab_button4_tip).getVisibility());

        Start.later();
        // The profile's left button opens the side menu and shows the mask; opening feedback from
        // the menu hides the mask again.
        assertEquals("菜单", Start.text(my, R.id.topbar_leftbtn));
        Start.click(my, R.id.topbar_leftbtn);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.mask).getVisibility());
        Start.click(tabs, R.id.feedback);
        App.follow(FeedBackActivity.class);
        assertEquals(View.GONE, tabs.findViewById(R.id.mask).getVisibility());
    }

    @Test
    public void aNotificationOpensTheTabOfItsKind() throws Exception {
        App.start();
        NotificationHelper.getInstance().setContext(RuntimeEnvironment.getApplication());
        Api_DOCTOR_NotificationEntity notification = new Api_DOCTOR_NotificationEntity();
        notification.msgAttribute = "session_join_req";
        // createDoctorIntent chooses the tab from msgAttribute: session_join_req opens the
        // sessions tab and friend_patient_req the patients tab.
        MainTabActivity sessions = App.open(MainTabActivity.class, NotificationHelper.getInstance().createDoctorIntent(notification));
        assertTrue(sessions.getLocalActivityManager().getCurrentActivity() instanceof SessionActivityV2);
        notification.msgAttribute = "friend_patient_req";
        MainTabActivity patients = App.open(MainTabActivity.class, NotificationHelper.getInstance().createDoctorIntent(notification));
        assertTrue(patients.getLocalActivityManager().getCurrentActivity() instanceof PatientActivityV2);
    }

    @Test
    public void aBusyDoctorIsOfferedToGoOnlineAtStart() throws Exception {
        StandInGateway.register("doctor.getBusySet", "{\"autoReply\":\"手术中\",\"busyTimeStatus\":1}");
        StandInGateway.register("doctor.isBusy", Start.TRUE);
        App.start();
        // busyTimeStatus 1 makes the app offer going online at start; confirming sends busy 0 and
        // keeps the stored reply as content.
        App.waitFor("the busy prompt", () -> "好友们正耐心等待您上线，是否解除忙碌状态？".equals(Start.dialogText()));
        Start.dialogButton(R.id.right_btn);
        Map<String, String> sent = Start.sent("doctor.isBusy");
        assertEquals("0", sent.get("busy"));
        assertEquals("手术中", sent.get("content"));
        App.waitToast("设置成功");
    }

    @Test
    public void settingsSwitchTheSoundClearTheCacheAndLogOut() throws Exception {
        StandInGateway.register("doctor.msgSwitchSet", Start.TRUE);
        SettingActivity settings = Start.settings(App.start());
        App.laidOut(settings.getWindow().getDecorView(), R.id.switch1, R.id.switch2);
        // The first switch sends both sound and vibration as 1.
        settings.findViewById(R.id.switch1).performClick();
        Map<String, String> sent = Start.sent("doctor.msgSwitchSet");
        assertEquals("1", sent.get("sound"));
        assertEquals("1", sent.get("vibration"));

        File cached = new File(CacheDateUtils.getImageDir(), "old.jpg");
        // A 2048-byte file in the image cache gives the clear something to delete.
        Files.write(cached.toPath(), new byte[2048]);
        Start.click(settings, R.id.use_space);
        Start.dialogButton(R.id.right_btn);
        assertTrue(!cached.exists());
        // After clearing, the cache size shows as .00B, the formatted zero.
        assertEquals(".00B", Start.text(settings, R.id.desc));

        Start.click(settings, R.id.logout);
        Start.dialogButton(R.id.right_btn);
        App.follow(LoginActivity.class);
        // Logging out clears the stored user token.
        assertNull(SharedDataStore.getInstance().getUserToken());
    }
}
