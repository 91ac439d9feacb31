/*
 * Supplies AnalyticsService from three providers: the Dependencies bundle, the AnalyticsUploader
 * that posts payloads and the AnalyticsStorage that keeps unsent events. Each get() resolves the
 * three providers and constructs a new service, and the factory holds no instance itself.
 */
package com.solletix.core.library.analytics.middleware;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AnalyticsService on every get().
 */
public final class AnalyticsService_Factory implements Factory<AnalyticsService> {
  private final Provider<AnalyticsService.Dependencies> dependenciesProvider;

  private final Provider<AnalyticsUploader> uploaderProvider;

  private final Provider<AnalyticsStorage> storageProvider;

  public AnalyticsService_Factory(
      Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsUploader> uploaderProvider,
      Provider<AnalyticsStorage> storageProvider) {
    this.dependenciesProvider = dependenciesProvider;
    this.uploaderProvider = uploaderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AnalyticsService get() {
    // Storage and uploader also take a Dependencies themselves. Whether the service sees the same
    // bundle as they do depends on the providers passed in, not on this line.
    return new AnalyticsService(dependenciesProvider.get(), uploaderProvider.get(), storageProvider.get());
  }

  public static AnalyticsService_Factory create(
      Provider<AnalyticsService.Dependencies> dependenciesProvider,
      Provider<AnalyticsUploader> uploaderProvider,
      Provider<AnalyticsStorage> storageProvider) {
    return new AnalyticsService_Factory(dependenciesProvider, uploaderProvider, storageProvider);
  }
}
