/*
 * Sets an existing FilterableProductListFragment's store configuration and view model provider.
 * The store configuration is resolved with one get() per injection. The view model provider itself
 * is handed to the fragment, which calls get() on it only when its lazy viewModel is first read.
 * The static inject methods set one field from a value already in hand.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a FilterableProductListFragment that already exists.
 */
public final class FilterableProductListFragment_MembersInjector implements MembersInjector<FilterableProductListFragment> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<FilterableProductListViewModel> viewModelProviderProvider;

  public FilterableProductListFragment_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider, Provider<FilterableProductListViewModel> viewModelProviderProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<FilterableProductListFragment> create(Provider<StoreConfiguration> storeConfigurationProvider, Provider<FilterableProductListViewModel> viewModelProviderProvider) {
    return new FilterableProductListFragment_MembersInjector(storeConfigurationProvider, viewModelProviderProvider);
  }

  @Override
  public void injectMembers(FilterableProductListFragment instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    // No get() here: the fragment keeps the provider and decides when the view model is made.
    injectViewModelProvider(instance, viewModelProviderProvider);
  }

  public static void injectStoreConfiguration(FilterableProductListFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectViewModelProvider(FilterableProductListFragment instance, Provider<FilterableProductListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
