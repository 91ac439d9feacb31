// Stand-in for the debug helper that installs Stetho (com.facebook.stetho), which no registry serves: it installs nothing.
package com.solletix.core;

import android.app.Application;

public final class StethoUtils {
    private StethoUtils() {}

    /**
     * Stetho is not on this build, so there is no inspector to install.
     */
    public static void install(Application application) {
    }
}
