package com.solletix.core.views.util;

import android.view.View;

import com.solletix.core.viewmodels.helpers.Change;

/**
 * Small animation helpers shared by the views.
 */
public class AnimationUtil {

    private static final long DEFAULT_DURATION = 200;

    private AnimationUtil() {
    }

    /**
     * Maps value to 0..1 over 0..range, clamped at both ends.
     */
    public static float normalize(float value, float range) {
        if (range == 0f) return value > 0f ? 1f : 0f;
        return Math.max(0f, Math.min(1f, value / range));
    }

    public static float normalize(int value, int range) {
        return normalize((float) value, (float) range);
    }

    public static void changeVisible(View view, Change<Boolean> change) {
        changeVisible(view, change, 0f, DEFAULT_DURATION);
    }

    /**
     * Shows or hides the view. Animated changes fade between hiddenAlpha and 1 over the duration;
     * a hidden view ends GONE. Other changes apply at once.
     */
    public static void changeVisible(View view, Change<Boolean> change, float hiddenAlpha, long duration) {
        boolean show = change.value;
        view.animate().cancel();
        if (!change.animated) {
            view.setAlpha(show ? 1f : hiddenAlpha);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            return;
        }
        if (show) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(hiddenAlpha);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration).withEndAction(null);
        } else {
            view.animate().alpha(hiddenAlpha).setDuration(duration)
                    .withEndAction(() -> view.setVisibility(View.GONE));
        }
    }
}
