/*
 * Supplies ProductCartItemViewModel.Factory to Dagger: it keeps the three providers and asks each
 * of them for its value on every get call.
 */
package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.ProductInfoViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the ProductCartItemViewModel.Factory from the resources, the product info view model factory and the image service.
 */
public final class ProductCartItemViewModel_Factory_Factory implements Factory<ProductCartItemViewModel.Factory> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  private final Provider<ImageService> imageServiceProvider;

  public ProductCartItemViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ImageService> imageServiceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.imageServiceProvider = imageServiceProvider;
  }

  /**
   * Builds a new Factory on each call; whether its three dependencies are shared between calls
   * depends on what the providers return.
   */
  @Override
  public ProductCartItemViewModel.Factory get() {
    return new ProductCartItemViewModel.Factory(resourcesProvider.get(), productInfoViewModelFactoryProvider.get(), imageServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static ProductCartItemViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ImageService> imageServiceProvider) {
    return new ProductCartItemViewModel_Factory_Factory(resourcesProvider, productInfoViewModelFactoryProvider, imageServiceProvider);
  }
}
