/*
 * Gives Dagger a way to build OnboardingAccountViewModel.Dependencies. Each get() reads the
 * Resources, Preferences and AnalyticsTracker providers and passes the three values to the
 * Dependencies constructor in that order. The static create is a shortcut for the constructor.
 */
package com.solletix.core.viewmodels.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds new OnboardingAccountViewModel.Dependencies on every get().
 */
public final class OnboardingAccountViewModel_Dependencies_Factory implements Factory<OnboardingAccountViewModel.Dependencies> {
  /**
   * The providers are held unresolved, so nothing is created until get() runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OnboardingAccountViewModel_Dependencies_Factory(
      Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OnboardingAccountViewModel.Dependencies get() {
    // The providers are read on every call, so a new bundle can hold instances that differ from an
    // earlier one when the bindings are unscoped.
    return new OnboardingAccountViewModel.Dependencies(resourcesProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get());
  }

  public static OnboardingAccountViewModel_Dependencies_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<Preferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnboardingAccountViewModel_Dependencies_Factory(resourcesProvider, preferencesProvider, analyticsTrackerProvider);
  }
}
