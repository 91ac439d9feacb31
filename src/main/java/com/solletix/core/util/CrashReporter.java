package com.solletix.core.util;

/**
 * Reports throwables that the app survives (non-fatals) to the crash-reporting service of the
 * build.
 */
public interface CrashReporter {
    void reportNonFatal(Throwable throwable);
}
