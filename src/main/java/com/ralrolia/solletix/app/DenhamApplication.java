/*
 * Android application class for the Denham app. Before handing over to the base onCreate it calls
 * StethoUtils.install and creates a Crashlytics-backed reporter. When the base class asks for a
 * store, it supplies the Denham store, configuration and theme.
 */
package com.ralrolia.solletix.app;

import com.ralrolia.solletix.app.storeCustomizations.DenhamStore;
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreConfiguration;
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme;
import com.ralrolia.solletix.app.util.CrashLyticsReporter;
import com.solletix.core.SolletixApplication;
import com.solletix.core.StethoUtils;
import com.solletix.core.util.CrashReporter;

public class DenhamApplication extends SolletixApplication {

    private static CrashReporter crashReporter;

    @Override
    public void onCreate() {
        StethoUtils.install(this);
        // Set before super.onCreate so getCrashReporter already returns it while the base class
        // sets up.
        crashReporter = new CrashLyticsReporter();
        super.onCreate();
    }

    @Override
    public CrashReporter getCrashReporter() {
        return crashReporter;
    }

    @Override
    public void doSetUpStore() {
        setCurrentStore(new DenhamStore(getApplicationContext(),
                                        new DenhamStoreConfiguration(),
                                        new DenhamStoreTheme(getResources().getDisplayMetrics(),
                                                             getApplicationContext())));
    }
}
