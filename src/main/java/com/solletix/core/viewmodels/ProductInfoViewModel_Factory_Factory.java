/*
 * Lets the dependency graph make ProductInfoViewModel.Factory from two providers, which the
 * constructor or create() stores and only get() reads. The Factory it builds pairs a core info
 * model with a price pair model, both fed from the same ProductInfo stream, the second through its
 * pricing.
 */
package com.solletix.core.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProductInfoViewModel.Factory; every get() builds a new one.
 */
public final class ProductInfoViewModel_Factory_Factory implements Factory<ProductInfoViewModel.Factory> {
  private final Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider;

  private final Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider;

  public ProductInfoViewModel_Factory_Factory(Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider) {
    this.pricePairViewModelFactoryProvider = pricePairViewModelFactoryProvider;
    this.productCoreInfoViewModelFactoryProvider = productCoreInfoViewModelFactoryProvider;
  }

  @Override
  public ProductInfoViewModel.Factory get() {
    // The argument order matches the Factory constructor: the price pair factory first, the core
    // info factory second.
    return new ProductInfoViewModel.Factory(pricePairViewModelFactoryProvider.get(), productCoreInfoViewModelFactoryProvider.get());
  }

  public static ProductInfoViewModel_Factory_Factory create(Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<ProductCoreInfoViewModel.Factory> productCoreInfoViewModelFactoryProvider) {
    return new ProductInfoViewModel_Factory_Factory(pricePairViewModelFactoryProvider, productCoreInfoViewModelFactoryProvider);
  }
}
