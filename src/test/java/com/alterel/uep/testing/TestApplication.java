package com.alterel.uep.testing;

import com.alterel.uep.util.MainApplication;

/**
 * The manifest's MainApplication as each test's host starts it, after forgetting the app's singletons that an earlier
 * test in the same Robolectric sandbox left behind (they would still point at that test's files and settings).
 * Named in robolectric.properties.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        App.clearSingletons();
        super.onCreate();
    }
}
