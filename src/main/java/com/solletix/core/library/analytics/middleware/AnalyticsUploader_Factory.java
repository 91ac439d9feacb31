/*
 * Supplies AnalyticsUploader, which posts event payloads through dependencies.apiService, from a
 * single Dependencies provider.
 */
package com.solletix.core.library.analytics.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsUploader on every get().
 */
public final class AnalyticsUploader_Factory implements Factory<AnalyticsUploader> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;

  public AnalyticsUploader_Factory(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AnalyticsUploader get() {
    // No request is made here. The uploader defers postEvents until its Completable is subscribed,
    // so building one is cheap and touches no network.
    return new AnalyticsUploader(dependenciesProvider.get());
  }

  public static AnalyticsUploader_Factory create(Provider<AnalyticsService.Dependencies> dependenciesProvider) {
    return new AnalyticsUploader_Factory(dependenciesProvider);
  }
}
