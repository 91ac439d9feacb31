/*
 * Supplies ProductCardItemViewModel.Factory to the graph. get() asks four providers and hands
 * their values to the factory's constructor. That factory then passes the same four objects to
 * every card model its create(product) makes. As a result, all cards from one factory read and
 * write one favourites repository and format prices through one storefront controller.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductCardItemViewModel.Factory from its dependencies, in constructor order; unscoped.
 */
public final class ProductCardItemViewModel_Factory_Factory implements Factory<ProductCardItemViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Its repository holds the favourites list that each card reads when it is created and changes
   * in toggleFavorite.
   */
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  public ProductCardItemViewModel_Factory_Factory(Provider<Resources> resourcesProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ThemingEngine> themingEngineProvider) {
    this.resourcesProvider = resourcesProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.themingEngineProvider = themingEngineProvider;
  }

  @Override
  public ProductCardItemViewModel.Factory get() {
    // The argument order must match the Factory's constructor: resources, repository, storefront
    // controller, theming engine.
    return new ProductCardItemViewModel.Factory(resourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get());
  }

  public static ProductCardItemViewModel_Factory_Factory create(Provider<Resources> resourcesProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ThemingEngine> themingEngineProvider) {
    // Only wraps the constructor; the providers are not called until get().
    return new ProductCardItemViewModel_Factory_Factory(resourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, themingEngineProvider);
  }
}
