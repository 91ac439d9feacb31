/*
 * Lets Dagger build LastSelectedSizeStorage by calling each stored provider once per get() and
 * passing the results to its constructor. The storage reads its preference JSON again on every
 * save and lookup, without keeping a copy. So separate instances from separate get() calls still
 * see each other's stored choices.
 */
package com.solletix.core.viewmodels.configuration.lastSelectedSize;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LastSelectedSizeStorage from its four providers, in constructor order; it is unscoped, so every get() makes a new instance.
 */
public final class LastSelectedSizeStorage_Factory implements Factory<LastSelectedSizeStorage> {
  /**
   * The storage's only store of choices: one JSON string under a single preference key.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * The storage looks up the current storefront on every save and lookup. When there is none, it
   * saves nothing and finds nothing.
   */
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Receives any RuntimeException from parsing the stored JSON; the storage then acts as if
   * nothing were stored.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  public LastSelectedSizeStorage_Factory(Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LastSelectedSizeStorage get() {
    // Providers are called in the storage's constructor order: preferences, store configuration,
    // storefront controller, crash reporter.
    return new LastSelectedSizeStorage(preferencesProvider.get(), storeConfigurationProvider.get(), storefrontApiControllerProvider.get(), crashReporterProvider.get());
  }

  public static LastSelectedSizeStorage_Factory create(Provider<Preferences> preferencesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new LastSelectedSizeStorage_Factory(preferencesProvider, storeConfigurationProvider, storefrontApiControllerProvider, crashReporterProvider);
  }
}
