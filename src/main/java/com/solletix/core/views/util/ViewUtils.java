package com.solletix.core.views.util;

import android.content.res.Resources;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Screen pixels for the given dp on this device, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
