/*
 * Sets the two injected fields of a ProductListFragment from Dagger providers. The view model
 * provider is handed over as is, without get(), so no view model exists until the fragment's lazy
 * property first asks for one. The store configuration is fetched as a value.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductListFragment that already exists.
 */
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListFragmentViewModel> viewModelProviderProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ProductListFragment_MembersInjector(Provider<ProductListFragmentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<ProductListFragment> create(Provider<ProductListFragmentViewModel> viewModelProviderProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ProductListFragment_MembersInjector(viewModelProviderProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // The fragment runs this injection through its component at the start of onCreate, so the
    // provider is in place before the lazy view model is first read there.
    injectViewModelProvider(instance, viewModelProviderProvider);
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectViewModelProvider(ProductListFragment instance, Provider<ProductListFragmentViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectStoreConfiguration(ProductListFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
