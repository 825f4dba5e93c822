package com.alterel.uep.area1;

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
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        App.gateway();
        register = Area1.signUpScreen();
    }

    private LoginActivity loginScreen() {
        Area1.click(register, R.id.login_btn);
        return App.follow(LoginActivity.class);
    }

    @Test
    public void aDoctorLogsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = loginScreen();
        Area1.type(login, R.id.pwd, "secret1");
        Area1.click(login, R.id.loginbtn);
        App.waitToast(login.getString(R.string.please_input_phone));

        Area1.type(login, R.id.phone, App.PHONE);
        Area1.click(login, R.id.loginbtn);
        App.follow(MainTabActivity.class);
        Map<String, String> sent = Area1.sent("doctor.login");
        assertEquals(App.PHONE, sent.get("phoneNumber"));
        assertEquals(Area1.md5("secret1"), sent.get("password"));
        assertEquals("user-token", SharedDataStore.getInstance().getUserToken());
        assertEquals(App.PHONE, SharedDataStore.getInstance().getAccount());
    }

    @Test
    public void theHotlineFromTheServersParamsIsDialled() throws Exception {
        StandInGateway.register("common.getParams", "{\"value\":[{\"id\":3,\"obj\":\"customer\",\"name\":\"telephone\","
                + "\"value\":\"4008001234\",\"idx\":0}]}");
        Area1.click(register, R.id.topbar_rightbtn);
        Area1.dialogButton(R.id.right_btn);
        assertEquals("tel:4008001234", Area1.startedAction(Intent.ACTION_CALL).getData().toString());

        LoginActivity login = loginScreen();
        Area1.click(login, R.id.topbar_rightbtn);
        Area1.dialogButton(R.id.right_btn);
        assertEquals("tel:4008001234", Area1.startedAction(Intent.ACTION_CALL).getData().toString());
        Map<String, String> asked = Area1.sent("common.getParams");
        assertEquals("customer", asked.get("obj"));
        assertEquals("telephone", asked.get("name"));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        StandInGateway.register("common.sendSmsCaptcha", Area1.TRUE);
        LoginActivity login = loginScreen();
        Area1.click(login, R.id.pwdbtn);
        FindPwdActivity find = App.follow(FindPwdActivity.class);
        Area1.type(find, R.id.phone, App.PHONE);
        Area1.click(find, R.id.codebtn);
        assertEquals(App.PHONE, Area1.sent("common.sendSmsCaptcha").get("phoneNumber"));
        App.waitToast(find.getString(R.string.getcodeOK));
        Area1.type(find, R.id.code, "1357");
        Area1.click(find, R.id.submitbtn);
        App.waitToast(find.getString(R.string.please_input_pwd));

        Area1.type(find, R.id.pwd, "newpass1");
        StandInGateway.registerError("doctor.forgetPassword", 500, "验证码错误");
        Area1.click(find, R.id.submitbtn);
        App.waitToast("验证码错误");

        StandInGateway.register("doctor.forgetPassword", Area1.TRUE);
        Area1.click(find, R.id.submitbtn);
        App.waitFor("the reset", find::isFinishing);
        Map<String, String> sent = Area1.sent("doctor.forgetPassword");
        assertEquals("1357", sent.get("captcha"));
        assertEquals(Area1.md5("newpass1"), sent.get("password"));
        App.waitToast("密码修改成功");
        assertEquals(Area1.md5("newpass1"), SharedDataStore.getInstance().getPassword());
    }
}
