/*
 * Gives Dagger a NotificationsApiController.Factory on request. It holds one javax.inject Provider
 * per Factory constructor parameter, and each get() asks every provider for a value and makes a
 * new Factory from them, so nothing is cached here. The SystemUtilProvider is not among these
 * values: callers pass it later to Factory.create, which builds the controller itself.
 */
package com.solletix.core.library.push;

import android.content.Context;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds NotificationsApiController.Factory from the API service, the main-thread scheduler, the storefront controller, the account manager and the app services, in constructor order.
 */
public final class NotificationsApiController_Factory_Factory implements Factory<NotificationsApiController.Factory> {
  /**
   * Each provider is asked again on every get(), so whether two Factories share an ApiService or
   * any other value depends on how that type is bound, not on this class.
   */
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Must supply the scheduler bound under the name mainThread that the Factory's constructor asks
   * for; the controller observes registration results on it.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers. No dependency is fetched or built until get() is called, so
   * building this object cannot fail because of a dependency.
   */
  public NotificationsApiController_Factory_Factory(Provider<ApiService> apiServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<Preferences> preferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Fetches all nine values in the Factory constructor's parameter order and builds a new Factory
   * from them; a provider that throws ends the call with no Factory made.
   */
  @Override
  public NotificationsApiController.Factory get() {
    return new NotificationsApiController.Factory(apiServiceProvider.get(), schedulerProvider.get(), storefrontApiControllerProvider.get(), accountManagerProvider.get(), contextProvider.get(), resourcesProvider.get(), preferencesProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor: it stores the nine providers and
   * fetches nothing.
   */
  public static NotificationsApiController_Factory_Factory create(Provider<ApiService> apiServiceProvider, Provider<Scheduler> schedulerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountManager> accountManagerProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<Preferences> preferencesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new NotificationsApiController_Factory_Factory(apiServiceProvider, schedulerProvider, storefrontApiControllerProvider, accountManagerProvider, contextProvider, resourcesProvider, preferencesProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
