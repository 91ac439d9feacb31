package com.solletix.core.fragments;

import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen on a tab's navigation stack. It hears the stack's transitions and tells the host
 * whether it wants the bottom navigation and how tall its bottom accessory view is.
 */
public interface NavigationControllerFragmentInterface extends FragmentInterface {
    @Override
    default boolean onInterceptBackPressed() {
        return false;
    }

    default void onAppearTransitionStart() {}

    default void onAppearTransitionEnd() {}

    default void onDisappearTransitionStart() {}

    default void onDisappearTransitionEnd(boolean willBeDestroyed) {}

    default void applyBottomInset(int pixels) {}

    default Observable<Boolean> shouldDisplayBottomNavigation() {
        return Observable.just(true);
    }

    void applyBottomNavigationTranslationY(float translationY);

    Observable<Optional<Integer>> bottomAccessoryViewHeight();

    /**
     * Emits true when the screen went back to its initial state on a reset (a second tab tap).
     */
    default Observable<Boolean> handleReset() {
        return Observable.just(false);
    }
}
