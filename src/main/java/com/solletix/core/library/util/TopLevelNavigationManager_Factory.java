/*
 * Feeds TopLevelNavigationManager to the Dagger graph from three providers: the storefront API
 * controller, the lookbook repository and the store configuration. Each get() pulls one value from
 * every provider and passes them by position to the constructor. The factory holds no instance of
 * its own, so it does not keep a single manager itself.
 */
package com.solletix.core.library.util;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.LookbookRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new TopLevelNavigationManager on every get().
 */
public final class TopLevelNavigationManager_Factory implements Factory<TopLevelNavigationManager> {
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * The providers are only stored here, and none is called until get(), so the factory can be
   * built before its dependencies exist.
   */
  public TopLevelNavigationManager_Factory(
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public TopLevelNavigationManager get() {
    // The three get() calls run left to right, so the storefront controller is obtained first; the
    // order follows the constructor's parameter list.
    return new TopLevelNavigationManager(storefrontApiControllerProvider.get(), lookbookRepositoryProvider.get(), storeConfigurationProvider.get());
  }

  public static TopLevelNavigationManager_Factory create(
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LookbookRepository> lookbookRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new TopLevelNavigationManager_Factory(storefrontApiControllerProvider, lookbookRepositoryProvider, storeConfigurationProvider);
  }
}
