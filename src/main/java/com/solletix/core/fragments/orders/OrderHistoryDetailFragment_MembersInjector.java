/*
 * Implements Dagger's MembersInjector for the order history detail fragment. It keeps one provider
 * from the constructor or create, and on each injectMembers call hands that provider, unresolved,
 * to the static setter.
 */
package com.solletix.core.fragments.orders;

import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the one injectable field of an OrderHistoryDetailFragment that already exists: the
 * provider of its view model's dependencies, stored itself rather than one value.
 */
public final class OrderHistoryDetailFragment_MembersInjector implements MembersInjector<OrderHistoryDetailFragment> {
  private final Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OrderHistoryDetailFragment_MembersInjector(
      Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OrderHistoryDetailFragment> create(
      Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new OrderHistoryDetailFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OrderHistoryDetailFragment instance) {
    // No get() is called here, so nothing is built during injection; the fragment decides when to
    // resolve the provider.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectViewModelDependenciesProvider(OrderHistoryDetailFragment instance,
      Provider<OrderHistoryDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    // A plain field write, so this static setter can also be called on its own with any provider.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
