package com.alterel.uep.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alterel.uep.cache.RequestExecutor;
import com.alterel.uep.client.api.request.Doctor_Login;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LoginResp;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.SharedDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
    }

    @Test
    public void aRequestReachesTheGatewayAndItsResultComesBack() throws Exception {
        SharedDataStore.getInstance().saveDeviceInfo(7, "secret", "dtk");
        Doctor_Login login = new Doctor_Login(App.PHONE, "hash");
        new RequestExecutor().sendRequest(login);

        // get(0) works because setUp reset the gateway's call log, so the only doctor.login call
        // is this one.
        Map<String, String> sent = StandInGateway.calls("doctor.login").get(0).params();
        assertEquals(App.PHONE, sent.get("phoneNumber"));
        assertEquals("hash", sent.get("password"));
        assertEquals("7", sent.get(CommonParameter.deviceId));
        assertEquals(App.DOCTOR_ID, ((Api_DOCTOR_LoginResp) login.getResponse()).userId);
    }

    @Test
    public void aGatewayErrorReachesTheCaller() throws Exception {
        // This replaces the successful doctor.login result that setUp registered, so it must come
        // after setUp.
        StandInGateway.registerError("doctor.login", 10017, "密码错误");
        Doctor_Login login = new Doctor_Login(App.PHONE, "hash");
        new RequestExecutor().sendRequest(login);

        assertNull(login.getResponse());
        assertEquals("密码错误", login.getReturnMessage());
    }

    @Test
    public void anActivityGetsItsContentThroughTheGateway() throws Exception {
        App.launch();
        // 1001 is the deviceId that setUp registers for common.deviceRegister. Registration
        // finishes in the background and posts its result to the main looper, which waitFor keeps
        // running.
        App.waitFor("device registration", () -> SharedDataStore.getInstance().getDeviceId() == 1001);
        assertEquals("device-token", SharedDataStore.getInstance().getDeviceToken());
        assertEquals(1, StandInGateway.calls("common.deviceRegister").size());
    }
}
