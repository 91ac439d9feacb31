/*
 * Gives the Dagger graph the factory that makes SessionScope objects. get() builds that factory
 * from five provided values, and the factory's create(globalScope, storefrontScope) then builds
 * each scope.
 */
package com.solletix.core.library.api;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds SessionScope.Factory from the account manager, the API requests and the app services, in constructor order.
 */
public final class SessionScope_Factory_Factory implements Factory<SessionScope.Factory> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public SessionScope_Factory_Factory(Provider<AccountManager> accountManagerProvider, Provider<ApiResources> apiResourcesProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.apiResourcesProvider = apiResourcesProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public SessionScope.Factory get() {
    // Each call asks every provider once and makes a new SessionScope.Factory. The five values go
    // in the constructor's order, so a change to that constructor must be matched here.
    return new SessionScope.Factory(accountManagerProvider.get(), apiResourcesProvider.get(), schedulerProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * This fetches nothing yet; the providers are first used in get().
   */
  public static SessionScope_Factory_Factory create(Provider<AccountManager> accountManagerProvider, Provider<ApiResources> apiResourcesProvider, Provider<Scheduler> schedulerProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new SessionScope_Factory_Factory(accountManagerProvider, apiResourcesProvider, schedulerProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
