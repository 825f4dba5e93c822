/*
 * Drives the login screen and the password-reset screen through taps and typing, then checks the
 * requests that reach StandInGateway and what SharedDataStore keeps afterwards. Each test starts
 * from the sign-up screen that a new install shows, because the login screen is reached only
 * through that screen's login button. The hotline test dials once from the sign-up screen before
 * it moves on. Replies are registered with StandInGateway before the tap that sends the matching
 * request.
 */
package com.alterel.uep.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alterel.uep.activity.FindPwdActivity;
import com.alterel.uep.activity.LoginActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.RegisterActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.SharedDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Log in, call the hotline (a bolts continuation on the UI thread), reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {
    /**
     * The sign-up screen, opened afresh by setUp for each test.
     */
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        // App.gateway() runs before Start.signUpScreen launches the app, so the harness is ready
        // before the first screen starts.
        App.gateway();
        register = Start.signUpScreen();
    }

    private LoginActivity loginScreen() {
        Start.click(register, R.id.login_btn);
        return App.follow(LoginActivity.class);
    }

    @Test
    public void aDoctorLogsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = loginScreen();
        // A password with no phone is refused with a toast before any request goes out; the phone
        // is typed only after that check.
        Start.type(login, R.id.pwd, "secret1");
        Start.click(login, R.id.loginbtn);
        App.waitToast(login.getString(R.string.please_input_phone));

        Start.type(login, R.id.phone, App.PHONE);
        Start.click(login, R.id.loginbtn);
        App.follow(MainTabActivity.class);
        Map<String, String> sent = Start.sent("doctor.login");
        assertEquals(App.PHONE, sent.get("phoneNumber"));
        // The password is sent as Start.md5 of the typed text, not as typed.
        assertEquals(Start.md5("secret1"), sent.get("password"));
        // After login the store holds the token from the login reply, and the phone as the
        // account.
        assertEquals("user-token", SharedDataStore.getInstance().getUserToken());
        assertEquals(App.PHONE, SharedDataStore.getInstance().getAccount());
    }

    @Test
    public void theHotlineFromTheServersParamsIsDialled() throws Exception {
        // The hotline number comes from the telephone entry of the customer params, and the
        // reply's value field is a list of such entries.
        StandInGateway.register("common.getParams", "{\"value\":[{\"id\":3,\"obj\":\"customer\",\"name\":\"telephone\","
                + "\"value\":\"4008001234\",\"idx\":0}]}");
        Start.click(register, R.id.topbar_rightbtn);
        // The right button of the confirm dialog dials: the started ACTION_CALL intent carries the
        // number as a tel: URI.
        Start.dialogButton(R.id.right_btn);
        assertEquals("tel:4008001234", Start.startedAction(Intent.ACTION_CALL).getData().toString());

        LoginActivity login = loginScreen();
        Start.click(login, R.id.topbar_rightbtn);
        Start.dialogButton(R.id.right_btn);
        assertEquals("tel:4008001234", Start.startedAction(Intent.ACTION_CALL).getData().toString());
        // sent returns the latest getParams call, the one from the login screen, which asks by obj
        // and name.
        Map<String, String> asked = Start.sent("common.getParams");
        assertEquals("customer", asked.get("obj"));
        assertEquals("telephone", asked.get("name"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        StandInGateway.register("common.sendSmsCaptcha", Start.TRUE);
        LoginActivity login = loginScreen();
        Start.click(login, R.id.pwdbtn);
        FindPwdActivity find = App.follow(FindPwdActivity.class);
        Start.type(find, R.id.phone, App.PHONE);
        Start.click(find, R.id.codebtn);
        assertEquals(App.PHONE, Start.sent("common.sendSmsCaptcha").get("phoneNumber"));
        App.waitToast(find.getString(R.string.getcodeOK));
        Start.type(find, R.id.code, "1357");
        Start.click(find, R.id.submitbtn);
        // A code with no new password is refused with a toast.
        App.waitToast(find.getString(R.string.please_input_pwd));

        Start.type(find, R.id.pwd, "newpass1");
        // An error reply shows its message as a toast and leaves the screen open, so the same
        // screen can submit again.
        StandInGateway.registerError("doctor.forgetPassword", 500, "验证码错误");
        Start.click(find, R.id.submitbtn);
        App.waitToast("验证码错误");

        // Registering again replaces the reply, so the next submit succeeds and closes the screen;
        // sent then reads this latest call.
        StandInGateway.register("doctor.forgetPassword", Start.TRUE);
        Start.click(find, R.id.submitbtn);
        App.waitFor("the reset", find::isFinishing);
        Map<String, String> sent = Start.sent("doctor.forgetPassword");
        assertEquals("1357", sent.get("captcha"));
        assertEquals(Start.md5("newpass1"), sent.get("password"));
        App.waitToast("密码修改成功");
        // The store keeps the hashed new password.
        assertEquals(Start.md5("newpass1"), SharedDataStore.getInstance().getPassword());
    }
}
