package com.alterel.uep.testing;

import com.alterel.uep.util.MainApplication;

/**
 * The manifest's MainApplication as each test's host starts it, after forgetting the app's singletons and statics that
 * an earlier test in the same Robolectric sandbox left behind (they would still point at that test's files and
 * settings); at the test's end (Robolectric calls onTerminate) the app's screens, service and background work end with
 * it. Named in robolectric.properties.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        // This must run before super.onCreate(), or MainApplication would start from the previous
        // test's singletons.
        App.clearSingletons();
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // The app's work stops before the framework ends the application.
        App.end();
        super.onTerminate();
    }
}
