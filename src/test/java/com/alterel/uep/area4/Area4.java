package com.alterel.uep.area4;

import static org.junit.Assert.assertEquals;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;

import org.junit.Before;

import java.util.List;
import java.util.Map;

/** Shared set-up of area 4's tests: the app started and logged in, and the address-book tab. */
abstract class Area4 {
    MainTabActivity tabs;

    @Before
    public void setUp() throws Exception {
        App.gateway();
    }

    AddrBookActivityV2 addrBook() {
        tabs = App.start();
        App.tap(tabs, R.id.tab_button3);
        return (AddrBookActivityV2) tabs.getLocalActivityManager().getActivity("3");
    }

    /** The parameters of the last call of this method that reached the gateway. */
    static Map<String, String> sent(String method) throws Exception {
        App.waitFor(method, () -> {
            try {
                return !StandInGateway.calls(method).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<StandInGateway.Call> calls = StandInGateway.calls(method);
        return calls.get(calls.size() - 1).params();
    }

    static void waitToast(String text) {
        App.waitFor("toast " + text, () -> text.equals(App.toast()));
        assertEquals(text, App.toast());
    }
}
