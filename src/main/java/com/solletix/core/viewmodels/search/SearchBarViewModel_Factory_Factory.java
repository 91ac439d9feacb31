/*
 * Provides the SearchBarViewModel.Factory that the SearchViewModel constructor takes. get()
 * resolves both providers and hands them to that factory, whose create() then builds each bar view
 * model from them.
 */
package com.solletix.core.viewmodels.search;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds SearchBarViewModel.Factory from the resources and the store configuration, in constructor order.
 */
public final class SearchBarViewModel_Factory_Factory implements Factory<SearchBarViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public SearchBarViewModel_Factory_Factory(Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public SearchBarViewModel.Factory get() {
    // Each call yields a new Factory holding whatever the two providers return at this moment.
    return new SearchBarViewModel.Factory(resourcesProvider.get(), storeConfigurationProvider.get());
  }

  /**
   * Wraps the two providers without resolving them.
   */
  public static SearchBarViewModel_Factory_Factory create(Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new SearchBarViewModel_Factory_Factory(resourcesProvider, storeConfigurationProvider);
  }
}
