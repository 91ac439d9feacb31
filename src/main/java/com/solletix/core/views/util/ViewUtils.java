/*
 * Converts between dp and pixels using the device-wide density from the system resources. The
 * screen width is read from a context's metrics when a context is given.
 */
package com.solletix.core.views.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * Unit conversions with the display density of the device.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Truncates: 10.5 dp at density 1.5 is 15.75, which becomes 15 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * metrics().density);
    }

    public static int dpToPx(int dp) {
        // Truncates too: 3 dp at density 1.5 is 4.5, which becomes 4 px.
        return dpToPx((float) dp);
    }

    public static float dpToPxF(float dp) {
        // Keeps the fraction: 10.5 dp at density 2 is 21.0.
        return dp * metrics().density;
    }

    public static float pxToDp(int px) {
        return px / metrics().density;
    }

    public static int getDeviceScreenWidthInPixels(@Nullable Context context) {
        // A null context falls back to the system metrics.
        DisplayMetrics displayMetrics = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return displayMetrics.widthPixels;
    }
}
