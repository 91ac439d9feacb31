/*
 * Builds Analytics instances for Dagger from nine providers. On each get() call, seven providers
 * are resolved with get() and their values passed directly. The account manager and visitor
 * manager providers are handed to the Analytics constructor unresolved, leaving Analytics to
 * decide when to call them. Every call to get() constructs a new Analytics, since the factory
 * keeps no instance of its own.
 */
package com.solletix.core.library.analytics;

import android.app.Application;

import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  private final Provider<Application> applicationProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;

  /**
   * Kept as a Provider and passed through unresolved, so no AccountManager is created when
   * Analytics is built.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Like the account manager provider, passed to Analytics as-is rather than resolved in get().
   */
  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * Typed as the app's Preferences class; it is resolved once per get() call like the other
   * eagerly used providers.
   */
  private final Provider<Preferences> androidPreferencesProvider;

  /**
   * Only stores the providers; nothing is resolved here, so creating the factory builds none of
   * the dependencies.
   */
  public Analytics_Factory(
      Provider<Application> applicationProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<Preferences> androidPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.middlewareAnalyticsProvider = middlewareAnalyticsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.androidPreferencesProvider = androidPreferencesProvider;
  }

  /**
   * Argument order must match the Analytics constructor parameter order exactly, because the types
   * differ and a mismatch would not compile against a reordered constructor.
   */
  @Override
  public Analytics get() {
    // Resolving seven providers here means a failure in any of them surfaces at this call, before
    // Analytics is constructed.
    return new Analytics(
        applicationProvider.get(),
        storeConfigurationProvider.get(),
        storefrontApiControllerProvider.get(),
        extensionManagerProvider.get(),
        accountManagerProvider,
        visitorManagerProvider,
        middlewareAnalyticsProvider.get(),
        performanceTrackerProvider.get(),
        androidPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the Factory interface type instead
   * of the concrete class.
   */
  public static Factory<Analytics> create(
      Provider<Application> applicationProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<VisitorManager> visitorManagerProvider,
      Provider<MiddlewareAnalytics> middlewareAnalyticsProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<Preferences> androidPreferencesProvider) {
    return new Analytics_Factory(
        applicationProvider,
        storeConfigurationProvider,
        storefrontApiControllerProvider,
        extensionManagerProvider,
        accountManagerProvider,
        visitorManagerProvider,
        middlewareAnalyticsProvider,
        performanceTrackerProvider,
        androidPreferencesProvider);
  }
}
