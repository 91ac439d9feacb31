/*
 * Lets Dagger create OnboardingLoyaltyViewModel directly. get() reads the Resources,
 * StoreConfiguration and AnalyticsTracker providers and hands them to the view model's
 * constructor, producing a separate view model per call. The static create builds the factory from
 * the same three providers.
 */
package com.solletix.core.viewmodels.onboarding;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new OnboardingLoyaltyViewModel on every get().
 */
public final class OnboardingLoyaltyViewModel_Factory implements Factory<OnboardingLoyaltyViewModel> {
  /**
   * The providers stay unresolved until get(), so building the factory creates none of the three
   * dependencies.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OnboardingLoyaltyViewModel_Factory(
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OnboardingLoyaltyViewModel get() {
    // Each call constructs a new view model, so two callers never receive the same instance from
    // this factory.
    return new OnboardingLoyaltyViewModel(resourcesProvider.get(), storeConfigurationProvider.get(), analyticsTrackerProvider.get());
  }

  public static OnboardingLoyaltyViewModel_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OnboardingLoyaltyViewModel_Factory(resourcesProvider, storeConfigurationProvider, analyticsTrackerProvider);
  }
}
