/*
 * Collects the providers for both wish-list stores, the store configuration and the crash
 * reporter, and on each get() asks every one of them once and builds a fresh
 * UserWishListRepository from the results. create() is a static shortcut to the constructor, and
 * no instance is kept here.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds UserWishListRepository from the local and remote wish-list repositories, the store configuration and the crash reporter, in constructor order.
 */
public final class UserWishListRepository_Factory implements Factory<UserWishListRepository> {
  private final Provider<LocalWishListRepository> localWishListRepositoryProvider;

  /**
   * The remote repository is marked singleton, so the component can hand the same instance to
   * every wish-list repository built here, although this factory caches nothing.
   */
  private final Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> cashReporterProvider;

  public UserWishListRepository_Factory(Provider<LocalWishListRepository> localWishListRepositoryProvider, Provider<RemoteWishListRepository> remoteWishListRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> cashReporterProvider) {
    this.localWishListRepositoryProvider = localWishListRepositoryProvider;
    this.remoteWishListRepositoryProvider = remoteWishListRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.cashReporterProvider = cashReporterProvider;
  }

  @Override
  public UserWishListRepository get() {
    // The crash reporter comes from the field spelled cashReporterProvider and goes in last,
    // matching the constructor's order.
    return new UserWishListRepository(localWishListRepositoryProvider.get(), remoteWishListRepositoryProvider.get(), storeConfigurationProvider.get(), cashReporterProvider.get());
  }

  public static UserWishListRepository_Factory create(Provider<LocalWishListRepository> localWishListRepositoryProvider, Provider<RemoteWishListRepository> remoteWishListRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> cashReporterProvider) {
    return new UserWishListRepository_Factory(localWishListRepositoryProvider, remoteWishListRepositoryProvider, storeConfigurationProvider, cashReporterProvider);
  }
}
