/*
 * Lets Dagger build FilterableProductListViewModel by resolving the three providers in constructor
 * order on each get(). The selection, choice and list-request subjects live inside each view model
 * instance. So lists built by separate get() calls keep separate sorting and filter state.
 */
package com.solletix.core.viewmodels.filters;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.ProductSelectionRepository;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds FilterableProductListViewModel from the selection repository, the resources and the main thread scheduler; unscoped, so each list gets its own view model.
 */
public final class FilterableProductListViewModel_Factory implements Factory<FilterableProductListViewModel> {
  private final Provider<ProductSelectionRepository> repositoryProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Whatever scheduler this gives is where the view model delivers its state-with-count and
   * sorting-availability results.
   */
  private final Provider<Scheduler> mainThreadProvider;

  public FilterableProductListViewModel_Factory(Provider<ProductSelectionRepository> repositoryProvider, Provider<Resources> resourcesProvider, Provider<Scheduler> mainThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public FilterableProductListViewModel get() {
    // Argument order matches the constructor: repository, resources, main thread scheduler.
    return new FilterableProductListViewModel(repositoryProvider.get(), resourcesProvider.get(), mainThreadProvider.get());
  }

  public static FilterableProductListViewModel_Factory create(Provider<ProductSelectionRepository> repositoryProvider, Provider<Resources> resourcesProvider, Provider<Scheduler> mainThreadProvider) {
    return new FilterableProductListViewModel_Factory(repositoryProvider, resourcesProvider, mainThreadProvider);
  }
}
