package com.alterel.uep.area2;

import android.content.Intent;

import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.service.UEPService;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Before
    public void setUp() throws Exception {
        App.gateway();
    }

    @Test
    public void probe() throws Exception {
        StandInGateway.register("session.getSessionsV2", "{\"value\":[{\"id\":7,\"name\":\"肿瘤讨论组\",\"type\":0,\"showTop\":1,\"modifiedTime\":1000,\"status\":0,\"createUserId\":42}]}");
        MainTabActivity tabs = App.start();
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("SERVICE " + svc);
        UEPService service = Robolectric.buildService(UEPService.class, svc).create().get();
        Thread.sleep(8000);
        App.idle();
        System.out.println("CALLS " + StandInGateway.calls());
        System.out.println("TAB1 " + tabs.getLocalActivityManager().getActivity("1"));
    }
}
