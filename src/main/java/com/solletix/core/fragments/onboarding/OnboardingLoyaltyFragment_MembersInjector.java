/*
 * Fills three fields of an existing OnboardingLoyaltyFragment. The analytics tracker and the
 * preferences are values taken by get() once per injectMembers call, while the view-model provider
 * is handed over as it is. The fragment then calls get() on that provider in createViewModel.
 */
package com.solletix.core.fragments.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an OnboardingLoyaltyFragment that already exists: the analytics tracker, the preferences and the provider of its view model (stored itself rather than one value).
 */
public final class OnboardingLoyaltyFragment_MembersInjector implements MembersInjector<OnboardingLoyaltyFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Its own get() is never called here; it goes into the fragment's viewModelProvider field.
   */
  private final Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider;

  public OnboardingLoyaltyFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<OnboardingLoyaltyFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OnboardingLoyaltyViewModel> viewModelProviderProvider) {
    return new OnboardingLoyaltyFragment_MembersInjector(analyticsTrackerProvider, preferencesProvider, viewModelProviderProvider);
  }

  @Override
  public void injectMembers(OnboardingLoyaltyFragment instance) {
    // The first two fields get values; the third gets the provider, so no view model is built
    // during injection.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectViewModelProvider(instance, viewModelProviderProvider);
  }

  public static void injectAnalyticsTracker(OnboardingLoyaltyFragment instance, AnalyticsTracker analyticsTracker) {
    // A direct field write that replaces any earlier tracker.
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectPreferences(OnboardingLoyaltyFragment instance, Preferences preferences) {
    // A direct field write that replaces any earlier preferences object.
    instance.preferences = preferences;
  }

  public static void injectViewModelProvider(OnboardingLoyaltyFragment instance, Provider<OnboardingLoyaltyViewModel> viewModelProvider) {
    // Stores the provider, so each later get() by the fragment is up to that provider.
    instance.viewModelProvider = viewModelProvider;
  }
}
