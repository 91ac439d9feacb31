/*
 * Supplies AnalyticsStorage, the list of unsent analytics events mirrored into preferences, from a
 * single Dependencies provider.
 */
package com.solletix.core.library.analytics.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsStorage on every get().
 */
public final class AnalyticsStorage_Factory implements Factory<AnalyticsStorage> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;

  public AnalyticsStorage_Factory(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AnalyticsStorage get() {
    // Constructing the storage reads and parses the saved events at once, because its list is
    // loaded in a field initializer. get() never caches, so each call repeats that load.
    return new AnalyticsStorage(dependenciesProvider.get());
  }

  public static AnalyticsStorage_Factory create(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    return new AnalyticsStorage_Factory(dependenciesProvider);
  }
}
