/*
 * Sets the two injected fields of an existing FavoritesFragment from the providers it was built
 * with. injectMembers calls get() on each provider once per injection and assigns the results to
 * vmFactory and analyticsTracker. The static inject methods set a single field from a value
 * already in hand.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.FavoritesViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a FavoritesFragment that already exists.
 */
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesViewModel.Factory> vmFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FavoritesFragment_MembersInjector(Provider<FavoritesViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<FavoritesFragment> create(Provider<FavoritesViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FavoritesFragment_MembersInjector(vmFactoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Only the factory is fetched here; the fragment builds its view model from it later, on first
    // use.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectVmFactory(FavoritesFragment instance, FavoritesViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalyticsTracker(FavoritesFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
