/*
 * Gives the Dagger graph the factory of StorefrontScope. Each get() pulls one value from every
 * provider and makes a new StorefrontScope.Factory, and that factory's create(globalScope) is what
 * builds the scopes themselves.
 */
package com.solletix.core.library.api;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StorefrontScope.Factory from the API requests, the storefront controller and the app services, in constructor order.
 */
public final class StorefrontScope_Factory_Factory implements Factory<StorefrontScope.Factory> {
  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public StorefrontScope_Factory_Factory(Provider<ApiResources> apiResourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.apiResourcesProvider = apiResourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public StorefrontScope.Factory get() {
    // The argument order follows StorefrontScope.Factory's constructor: API resources, storefront
    // controller, scheduler, crash reporter, performance tracker. Every scope made by the
    // resulting factory asks the storefront controller passed here for the current storefront
    // before it sends.
    return new StorefrontScope.Factory(apiResourcesProvider.get(), storefrontApiControllerProvider.get(), schedulerProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * This wraps the providers without calling them; nothing is built until get().
   */
  public static StorefrontScope_Factory_Factory create(Provider<ApiResources> apiResourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new StorefrontScope_Factory_Factory(apiResourcesProvider, storefrontApiControllerProvider, schedulerProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
