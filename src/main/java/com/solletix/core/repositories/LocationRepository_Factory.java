/*
 * Keeps the context and store repository providers. Each get() resolves both once and builds a new
 * LocationRepository, which holds no state of its own.
 */
package com.solletix.core.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LocationRepository from the application context and the store repository, in constructor order.
 */
public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IStoreRepository> storeRepositoryProvider;

  public LocationRepository_Factory(Provider<Context> contextProvider, Provider<IStoreRepository> storeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public LocationRepository get() {
    // The context comes first and the store repository second, as the repository's constructor
    // expects.
    return new LocationRepository(contextProvider.get(), storeRepositoryProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Context> contextProvider, Provider<IStoreRepository> storeRepositoryProvider) {
    return new LocationRepository_Factory(contextProvider, storeRepositoryProvider);
  }
}
