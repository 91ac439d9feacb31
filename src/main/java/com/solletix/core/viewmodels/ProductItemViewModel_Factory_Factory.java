/*
 * Lets the dependency graph make ProductItemViewModel.Factory. The constructor and the static
 * create() store nine providers, and get() reads each once and passes the values to a new Factory.
 * Nothing is kept between calls, so each get() yields a distinct Factory, and every item model
 * that Factory makes shares the dependency instances it received.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductItemViewModel.Factory from its dependencies, in constructor order; unscoped.
 */
public final class ProductItemViewModel_Factory_Factory implements Factory<ProductItemViewModel.Factory> {
  /**
   * The store configuration handed to each item model.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Loads each item's product image for the sizes its view reports.
   */
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  /**
   * Passed through to each item model.
   */
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  /**
   * Its current storefront supplies the currency locale used to format prices.
   */
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * The Android Context passed to each item model.
   */
  private final Provider<Context> contextProvider;

  /**
   * Receives the favourite add or remove events from toggleWishList().
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The source of the live wish-list state and of the toggle itself.
   */
  private final Provider<UserWishListDataController> wishListDataControllerProvider;

  public ProductItemViewModel_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserWishListDataController> wishListDataControllerProvider) {
    // Construction only stores the providers; none of them is called here.
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.wishListDataControllerProvider = wishListDataControllerProvider;
  }

  @Override
  public ProductItemViewModel.Factory get() {
    // The values are passed in the order of the Factory constructor's parameters, and each
    // provider is called exactly once per get().
    return new ProductItemViewModel.Factory(storeConfigurationProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), productInfoViewModelFactoryProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), contextProvider.get(), analyticsTrackerProvider.get(), wishListDataControllerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same parameters in the same order.
   */
  public static ProductItemViewModel_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<UserWishListDataController> wishListDataControllerProvider) {
    return new ProductItemViewModel_Factory_Factory(storeConfigurationProvider, imageServiceProvider, resourcesProvider, productInfoViewModelFactoryProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, contextProvider, analyticsTrackerProvider, wishListDataControllerProvider);
  }
}
