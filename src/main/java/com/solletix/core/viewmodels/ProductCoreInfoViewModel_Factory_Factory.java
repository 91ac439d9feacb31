/*
 * Supplies the dependency graph with a ProductCoreInfoViewModel.Factory built from whatever the
 * stored provider returns when get() runs. The constructor only keeps the provider and never calls
 * it, so the store configuration is resolved lazily, once per get().
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProductCoreInfoViewModel.Factory; every get() builds a new one.
 */
public final class ProductCoreInfoViewModel_Factory_Factory implements Factory<ProductCoreInfoViewModel.Factory> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ProductCoreInfoViewModel_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ProductCoreInfoViewModel.Factory get() {
    return new ProductCoreInfoViewModel.Factory(storeConfigurationProvider.get());
  }

  public static ProductCoreInfoViewModel_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ProductCoreInfoViewModel_Factory_Factory(storeConfigurationProvider);
  }
}
