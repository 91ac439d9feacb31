/*
 * Supplies PricePairViewModel.Factory to the graph. get() asks both providers and passes resources
 * and store configuration to the factory's constructor. That factory later combines them with a
 * pricing stream in create() to make each price pair view model.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for PricePairViewModel.Factory; every get() builds a new one.
 */
public final class PricePairViewModel_Factory_Factory implements Factory<PricePairViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public PricePairViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public PricePairViewModel.Factory get() {
    // Each call asks both providers again, so two factories share resources and configuration only
    // if the bindings do.
    return new PricePairViewModel.Factory(resourcesProvider.get(), storeConfigurationProvider.get());
  }

  public static PricePairViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new PricePairViewModel_Factory_Factory(resourcesProvider, storeConfigurationProvider);
  }
}
