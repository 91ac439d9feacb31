/*
 * Sets the storefront controller of a HomeWallProductListTileView from a provider given at
 * creation.
 */
package com.solletix.core.views;

import com.solletix.core.library.stores.StorefrontApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the storefront controller of a HomeWallProductListTileView that already exists.
 */
public final class HomeWallProductListTileView_MembersInjector implements MembersInjector<HomeWallProductListTileView> {
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * The provider is stored unresolved and read only when injectMembers runs.
   */
  public HomeWallProductListTileView_MembersInjector(Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<HomeWallProductListTileView> create(Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new HomeWallProductListTileView_MembersInjector(storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(HomeWallProductListTileView instance) {
    // Fetches one value per call; the static setter writes the view's lateinit field directly, so
    // that property needs a setter visible to this package.
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectStorefrontApiController(HomeWallProductListTileView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
