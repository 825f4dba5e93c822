/*
 * Drives the app's launch end to end against canned gateway replies and checks each step. The
 * checks cover what the start sequence sent (device registration, version check, parameter load,
 * login), what it stored in SharedDataStore, and which screen it ended on. The tests register
 * their own replies with StandInGateway after setUp has run, so a test's reply is in place before
 * App.launch or App.start begins the sequence. The update test also serves the package file from a
 * local HttpServer, which must be stopped whether or not the assertions pass.
 */
package com.alterel.uep.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alterel.uep.activity.MainActivity;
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

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** The app's start registers the device, checks the version, loads the params and logs in; a newer version is offered. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test so each launch starts from the gateway set up here rather than
        // from the previous test's state.
        App.gateway();
    }

    @Test
    public void aNewInstallRegistersTheDeviceAndOpensSignUp() throws Exception {
        App.launch();
        // With no saved account, the start sequence has to end on the sign-up screen.
        App.follow(RegisterActivity.class);

        String device = Start.sent("common.deviceRegister").get("deviceInfo");
        assertTrue(device, device.startsWith("Android UE sv:35,v:"));
        // After registration succeeds, the device id held in SharedDataStore must be 1001.
        assertEquals(1001, SharedDataStore.getInstance().getDeviceId());
        assertEquals("android", Start.sent("common.checkAppVersion").get("os"));
        assertEquals("oss", Start.sent("common.getParams").get("obj"));
    }

    @Test
    public void aSavedAccountLogsInAndOpensTheTabs() throws Exception {
        MainTabActivity tabs = App.start();

        Map<String, String> login = Start.sent("doctor.login");
        assertEquals(App.PHONE, login.get("phoneNumber"));
        // The login must send the stored 32-character hex password value, not a plain password
        // typed by the user.
        assertEquals("0123456789abcdef0123456789abcdef", login.get("password"));
        assertEquals("user-token", SharedDataStore.getInstance().getUserToken());
        // Opening the tabs must also have created the tab registered under id "1".
        assertTrue(tabs.getLocalActivityManager().getActivity("1") != null);
    }

    @Test
    public void aNewerVersionIsDownloadedFromThisMachineAndHandedToTheInstaller() throws Exception {
        byte[] apk = "new version".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port on the host images.example resolves to, and the
        // chosen port is read back when the reply URL is built.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getByName("images.example"), 0), 0);
        files.createContext("/uep.apk", exchange -> {
            // The length sent in the header equals the body size, so the client can read the whole
            // file and stop.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        files.start();
        try {
            StandInGateway.register("common.checkAppVersion", "{\"url\":\"http://images.example:" + files.getAddress().getPort()
                    + "/uep.apk\",\"version\":\"9.9\",\"descp\":\"新功能\"}");
            App.launch();
            // The offer joins "版本", the version and the description with a newline: version "9.9"
            // and descp "新功能" give "版本9.9\n新功能".
            App.waitFor("the update offer", () -> "版本9.9\n新功能".equals(Start.dialogText()));
            Start.dialogButton(R.id.right_btn);
            Intent install = Start.startedAction(Intent.ACTION_VIEW);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The saved file name comes from the offered version, so version 9.9 gives
            // uep_9.9.apk.
            assertTrue(install.getData().getPath().endsWith("/uep_9.9.apk"));
            // Matching bytes show that the installer gets the very file this server sent.
            assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
        } finally {
            // Stopping in finally frees the port even when an assertion fails. The argument 0
            // means no wait for open exchanges.
            files.stop(0);
        }
    }

    @Test
    public void aRefusedDeviceRegistrationShowsTheStartError() throws Exception {
        StandInGateway.registerError("common.deviceRegister", -1, "refused");
        MainActivity main = App.launch();

        App.waitFor("the start error", () -> main.getString(R.string.initerror).equals(Start.dialogText()));
        // A refused registration must leave the device id at -1, with no id saved.
        assertEquals(-1, SharedDataStore.getInstance().getDeviceId());
    }
}
