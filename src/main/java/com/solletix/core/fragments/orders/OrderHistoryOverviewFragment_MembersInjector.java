/*
 * Implements Dagger's MembersInjector for the order history overview fragment. It keeps two
 * providers. injectMembers first resolves the storefront API controller and writes it, then writes
 * the view model dependencies provider without resolving it. Each static setter only assigns its
 * field, so either one can also be used alone.
 */
package com.solletix.core.fragments.orders;

import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an OrderHistoryOverviewFragment that already exists: the provider
 * of its view model's dependencies (stored itself rather than one value) and the storefront API
 * controller.
 */
public final class OrderHistoryOverviewFragment_MembersInjector implements MembersInjector<OrderHistoryOverviewFragment> {
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public OrderHistoryOverviewFragment_MembersInjector(
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<OrderHistoryOverviewFragment> create(
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    // create only forwards both providers, in the same order, to the constructor.
    return new OrderHistoryOverviewFragment_MembersInjector(storefrontApiControllerProvider, viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(OrderHistoryOverviewFragment instance) {
    // get() runs on every injection, so the fragment receives whatever controller the provider
    // yields at that moment. Whether instances are shared depends on how the controller is bound.
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    // Handed over as is, so no view model dependencies are built during injection.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectStorefrontApiController(OrderHistoryOverviewFragment instance,
      StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectViewModelDependenciesProvider(OrderHistoryOverviewFragment instance,
      Provider<OrderHistoryOverviewViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
