/*
 * Builds ExperimentManager objects for the dependency graph. The factory holds one Provider per
 * constructor argument. On each get() it asks every provider for a value and passes the eight
 * values to the ExperimentManager constructor. It keeps no manager of its own, so whether callers
 * share one manager depends on how the graph wraps this factory; create() and the public
 * constructor produce the same thing.
 */
package com.solletix.core.library.experiments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.SystemUtilProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ExperimentManager on every get().
 */
public final class ExperimentManager_Factory implements Factory<ExperimentManager> {
  /**
   * Each field is read on every get(), so the provider, not this factory, decides whether the same
   * StoreConfiguration comes back each time.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<SystemUtilProvider> systemUtilProviderProvider;

  /**
   * This is the only String among the arguments, and it is handed to the constructor as the fifth
   * one.
   */
  private final Provider<String> versionNameProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  public ExperimentManager_Factory(
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<SystemUtilProvider> systemUtilProviderProvider,
      Provider<String> versionNameProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.systemUtilProviderProvider = systemUtilProviderProvider;
    this.versionNameProvider = versionNameProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
  }

  @Override
  public ExperimentManager get() {
    // Each provider is called once, in declaration order, so a provider that builds fresh objects
    // gives every manager fresh dependencies; if any provider throws, no manager is built.
    return new ExperimentManager(storeConfigurationProvider.get(), apiServiceProvider.get(), storefrontApiControllerProvider.get(), systemUtilProviderProvider.get(), versionNameProvider.get(), analyticsTrackerProvider.get(), preferencesProvider.get(), developerPreferencesProvider.get());
  }

  /**
   * This is the static entry used by the graph to make the factory. It only wraps the providers
   * and calls none of them, so no dependency is created until get().
   */
  public static ExperimentManager_Factory create(
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<SystemUtilProvider> systemUtilProviderProvider,
      Provider<String> versionNameProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider) {
    return new ExperimentManager_Factory(storeConfigurationProvider, apiServiceProvider, storefrontApiControllerProvider, systemUtilProviderProvider, versionNameProvider, analyticsTrackerProvider, preferencesProvider, developerPreferencesProvider);
  }
}
