/*
 * Supplies GlobalScope, the API scope for calls that need neither a storefront nor a session; the
 * storefront and session scopes send through its HTTP client. The six providers stay unresolved
 * until get(), which asks each once and passes the results in constructor order. The HTTP client
 * and ApiResources go to the ScopeImpl base. The store configuration, developer preferences, crash
 * reporter and performance tracker become public properties of the scope.
 */
package com.solletix.core.library.api;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds GlobalScope from the HTTP client, the API requests and the app services, in constructor order.
 */
public final class GlobalScope_Factory implements Factory<GlobalScope> {
  /**
   * This OkHttpClient is handed to ScopeImpl, and GlobalScope exposes it again as client for the
   * scopes built on top of it.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<ApiResources> apiResourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public GlobalScope_Factory(Provider<OkHttpClient> httpClientProvider, Provider<ApiResources> apiResourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apiResourcesProvider = apiResourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GlobalScope get() {
    // Each get() builds another GlobalScope. The global scope provider given to ApiService_Factory
    // decides which instance ApiService gets, and through it, which one the storefront and session
    // scopes share.
    return new GlobalScope(httpClientProvider.get(), apiResourcesProvider.get(), storeConfigurationProvider.get(), developerPreferencesProvider.get(), crashReporterProvider.get(), performanceTrackerProvider.get());
  }

  public static GlobalScope_Factory create(Provider<OkHttpClient> httpClientProvider, Provider<ApiResources> apiResourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<DeveloperPreferences> developerPreferencesProvider, Provider<CrashReporter> crashReporterProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new GlobalScope_Factory(httpClientProvider, apiResourcesProvider, storeConfigurationProvider, developerPreferencesProvider, crashReporterProvider, performanceTrackerProvider);
  }
}
