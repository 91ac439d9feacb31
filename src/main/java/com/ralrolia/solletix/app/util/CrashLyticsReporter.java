/*
 * Reports non-fatal throwables by writing a warning to the Android log under the tag NON-FATAL and
 * recording the exception with Firebase Crashlytics.
 */
package com.ralrolia.solletix.app.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solletix.core.util.CrashReporter;

public class CrashLyticsReporter implements CrashReporter {
    @Override
    public void reportNonFatal(Throwable throwable) {
        Log.w("NON-FATAL","logging "+throwable.toString());
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
