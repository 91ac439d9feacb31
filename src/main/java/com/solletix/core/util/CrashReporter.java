package com.solletix.core.util;

/**
 * Reports errors the app recovers from to the crash reporting service.
 */
public interface CrashReporter {
    void reportNonFatal(Throwable throwable);
}
