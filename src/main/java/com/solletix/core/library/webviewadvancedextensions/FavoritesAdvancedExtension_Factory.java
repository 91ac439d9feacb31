/*
 * Builds FavoritesAdvancedExtension for Dagger from one provider of its Dependencies holder,
 * fetching a Dependencies at each get() and passing it to newInstance.
 */
package com.solletix.core.library.webviewadvancedextensions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FavoritesAdvancedExtension from its providers on every get().
 */
public final class FavoritesAdvancedExtension_Factory implements Factory<FavoritesAdvancedExtension> {
  private final Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider;

  public FavoritesAdvancedExtension_Factory(Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FavoritesAdvancedExtension get() {
    // Each call gives a new outer object. Add, Remove and Fetch are inner classes, so each of
    // their instances belongs to one such object and uses its dependencies.
    return newInstance(dependenciesProvider.get());
  }

  public static FavoritesAdvancedExtension_Factory create(Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider) {
    return new FavoritesAdvancedExtension_Factory(dependenciesProvider);
  }

  public static FavoritesAdvancedExtension newInstance(FavoritesAdvancedExtension.Dependencies dependencies) {
    return new FavoritesAdvancedExtension(dependencies);
  }
}
