package com.solletix.core.library.reactive.bindings;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.reactivex.rxjava3.core.Observable;

/**
 * Activity state as an Observable.
 */
public final class RxActivity {

    /**
     * Part of the window height the visible frame must lose before the soft keyboard counts as
     * shown (smaller losses are status or navigation bars).
     */
    private static final float KEYBOARD_HEIGHT_RATIO = 0.15f;

    private RxActivity() {
    }

    /**
     * Emits whether the soft keyboard is shown over the activity's window: once on subscription and
     * again on every change, read from the window's visible frame after each layout pass.
     */
    public static Observable<Boolean> keyboardVisibilityChanges(Activity activity) {
        return Observable.<Boolean>create(emitter -> {
            View root = activity.getWindow().getDecorView().getRootView();
            ViewTreeObserver.OnGlobalLayoutListener listener =
                    () -> emitter.onNext(isKeyboardVisible(root));
            root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            emitter.setCancellable(() -> root.getViewTreeObserver().removeOnGlobalLayoutListener(listener));
            emitter.onNext(isKeyboardVisible(root));
        }).distinctUntilChanged();
    }

    private static boolean isKeyboardVisible(View root) {
        int height = root.getHeight();
        if (height == 0) {
            return false;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        return height - visible.bottom > height * KEYBOARD_HEIGHT_RATIO;
    }
}
