package com.alterel.uep.area1;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alterel.uep.doctor.R;
import com.alterel.uep.testing.App;
import com.alterel.uep.testing.StandInGateway;
import com.alterel.uep.util.CommonUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Moves the area-1 tests share on top of the harness. */
final class Area1 {
    private Area1() {
    }

    /** Taps as a user does, a moment after the last tap (the screens drop double taps). */
    static void click(Activity activity, int id) {
        ReflectionHelpers.setStaticField(CommonUtils.class, "lastClickTime", 0L);
        App.tap(activity, id);
    }

    /** Taps a button of the latest dialog (R.id.left_btn / right_btn). */
    static void dialogButton(int id) {
        View button = App.dialog().findViewById(id);
        assertNotNull(button);
        button.performClick();
        App.idle();
    }

    static String dialogText() {
        return App.text(App.dialog().getWindow().getDecorView(), R.id.mydialog_content);
    }

    /** Picks the row of the action sheet that the screen shows last. */
    static void pickFromSheet(int position) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = window.getContentView().findViewById(R.id.plistview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        App.idle();
    }

    /** The parameters of the method's latest call that reached the stand-in, waiting for one. */
    static Map<String, String> sent(String method) throws Exception {
        List<StandInGateway.Call>[] calls = new List[1];
        App.waitFor(method, () -> {
            try {
                calls[0] = StandInGateway.calls(method);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !calls[0].isEmpty();
        });
        return calls[0].get(calls[0].size() - 1).params();
    }

    /** The next started intent with this action (one without a component: the installer, the dialler). */
    static Intent startedAction(String action) {
        Intent[] found = new Intent[1];
        App.waitFor(action, () -> {
            Intent next;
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
