package com.alterel.uep.testing;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up for Robolectric, which is this app's host here: MainTabActivity is an ActivityGroup
 * whose TabHost starts its four tab activities through LocalActivityManager. Robolectric's own
 * TabHost, TabSpec and ActivityGroup shadows keep tabs in a list and start nothing, so these empty
 * shadows let the framework's real code run; the sandbox-activity check that
 * ActivityThread.performLaunchActivity makes asks a package-manager call Robolectric lacks.
 * Named in robolectric.properties.
 */
public final class HostShadows {
    private HostShadows() {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        /**
         * Every intent counts as not being a sdk-sandbox activity intent, so the launch goes ahead
         * without the missing package-manager call.
         */
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}
