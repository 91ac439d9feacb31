/*
 * Hosts the onboarding pages inside a navigation controller and records that onboarding was seen
 * when the user leaves it. bind wires up the parent's navigation items, shares the dismiss button
 * stream and loads the onboarding specs into specList. navigationRequests then merges the parent's
 * requests with dismiss clicks turned into back requests. Any back request, from either source,
 * writes a flag into preferences for every loaded spec. bind must run before navigationRequests,
 * because the shared dismiss stream exists only between bind and disposal of the returned
 * Disposable.
 */
package com.solletix.core.viewmodels.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.navigation.NavigationControllerViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class OnboardingContainerViewModel extends NavigationControllerViewModel {
    private final Resources resources;
    private final Preferences preferences;
    private final AnalyticsTracker analyticsTracker;
    private final OnboardingController onBoardingController;
    /**
     * Set in bind and cleared when bind's Disposable is disposed, so it is null outside that
     * window.
     */
    private Observable<Object> sharedDismissClicks;
    /**
     * Starts empty, so a dismissal before the specs load writes no preferences.
     */
    private List<OnboardingController.OnboardingSpec> specList = Collections.emptyList();

    /**
     * Private, so instances come only from the nested Factory.
     */
    private OnboardingContainerViewModel(
            Resources resources,
            Preferences preferences,
            AnalyticsTracker analyticsTracker,
            OnboardingController onBoardingController
    ) {
        this.resources = resources;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
        this.onBoardingController = onBoardingController;
    }

    public Disposable bind(Observable<List<NavigationController.NavigationItem>> navigationItems, Observable<Object> dismissClicks) {
        Disposable disposable = super.bind(navigationItems);
        // share lets every subscriber of navigationRequests read one subscription to the dismiss
        // clicks, instead of each subscribing to the source separately.
        sharedDismissClicks = dismissClicks.share();
        // The list is replaced when the Single emits. On error the current list is kept.
        Disposable specsDisposable = getOnboardingSpecs().subscribe(specList -> this.specList = specList, throwable -> { });

        Disposable nullOutFields = Disposable.fromAction(() -> {
            sharedDismissClicks = null;
        });
        // Disposing the result ends the parent binding and the spec load, and clears the shared
        // dismiss stream.
        return new CompositeDisposable(disposable, specsDisposable, nullOutFields);
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        return Observable.merge(super.navigationRequests(),
                sharedDismissClicks.doOnNext((Object unit) -> {
                    analyticsTracker.eventOnboardingDismissButtonTapped();
                }).map((Object unit) -> BackRequest.INSTANCE)
        ).doOnNext((NavigationRequest request) -> {
            // Back requests from the parent controller are handled the same way as dismiss taps,
            // so either path marks onboarding as seen.
            if (request instanceof BackRequest) {
                onOnBoardingDismissed();
            }
        });
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    public Drawable getNavigationIcon() {
        return resources.getDrawable(new int[]{R.string.asset_clear});
    }

    public Single<List<OnboardingController.OnboardingSpec>> getOnboardingSpecs() {
        return onBoardingController.getOnBoardingSpecList();
    }

    /**
     * Writes 1 under the preferences key of every loaded spec. For example, with two specs, one
     * keyed key_onboarding_push_notifications_shown, three keys are written, because that spec
     * adds the migration key. Repeated calls write the same values again.
     */
    public void onOnBoardingDismissed() {
        for (OnboardingController.OnboardingSpec spec : specList) {
            preferences.putInt(spec.getPreferencesKey(), 1);
            if (spec.getPreferencesKey().equals("key_onboarding_push_notifications_shown")) {
                preferences.putInt("key_onboarding_push_notifications_shown_for_android_13_migration", 1);
            }
        }
    }

    public static class Factory {
        private final Resources resources;
        private final Preferences preferences;
        private final AnalyticsTracker analyticsTracker;
        private final OnboardingController onBoardingController;

        @Inject
        public Factory(
                Resources resources,
                Preferences preferences,
                AnalyticsTracker analyticsTracker,
                OnboardingController onBoardingController
        ) {
            this.resources = resources;
            this.preferences = preferences;
            this.analyticsTracker = analyticsTracker;
            this.onBoardingController = onBoardingController;
        }

        /**
         * Returns a new view model on each call, and every one shares the injected dependencies.
         */
        public OnboardingContainerViewModel create() {
            return new OnboardingContainerViewModel(resources, preferences, analyticsTracker, onBoardingController);
        }
    }
}
