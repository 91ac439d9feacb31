/*
 * Builds a SortingAndFilterListViewModel for Dagger. The constructor and create only store seven
 * providers. Each get() then asks every provider for a value and passes the results straight to
 * the view model's constructor. Nothing is cached here, so each get() yields a new view model
 * built from whatever instances the providers return at that moment.
 */
package com.solletix.core.viewmodels.filters;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds SortingAndFilterListViewModel from its dependencies, in constructor order; unscoped, so each picker gets its own view model.
 */
public final class SortingAndFilterListViewModel_Factory implements Factory<SortingAndFilterListViewModel> {
  /**
   * Providers are kept rather than values, so no dependency is obtained until get() runs, and each
   * one is obtained again on every call.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ProductSelectionRepository> repositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SortingAndFilterListViewModel_Factory(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ProductSelectionRepository> repositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public SortingAndFilterListViewModel get() {
    // Each provider's get() is called once per view model, in constructor order, with Resources
    // first and AnalyticsTracker last; the arguments must match the view model constructor's
    // parameter order.
    return new SortingAndFilterListViewModel(resourcesProvider.get(), themingEngineProvider.get(), storeConfigurationProvider.get(), repositoryProvider.get(), crashReporterProvider.get(), mainThreadProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Does the same as the constructor: it only returns a new factory that holds the seven
   * providers, and obtains nothing from them.
   */
  public static SortingAndFilterListViewModel_Factory create(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ProductSelectionRepository> repositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SortingAndFilterListViewModel_Factory(resourcesProvider, themingEngineProvider, storeConfigurationProvider, repositoryProvider, crashReporterProvider, mainThreadProvider, analyticsTrackerProvider);
  }
}
