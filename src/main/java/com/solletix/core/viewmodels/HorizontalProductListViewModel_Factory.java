/*
 * Supplies the horizontal product list view model to the dependency graph. The graph hands six
 * providers to create or to the constructor, and the factory keeps them. Each get() asks every
 * provider for a value and passes the six values straight into the view model's constructor.
 * Whether two list view models share a dependency depends only on what the given providers return.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds HorizontalProductListViewModel from its dependencies, in constructor order; unscoped, so every get() makes a new list view model.
 */
public final class HorizontalProductListViewModel_Factory implements Factory<HorizontalProductListViewModel> {
  /**
   * Supplies the per-product item factory that the list view model receives; it is resolved once
   * per get(), not once per item.
   */
  private final Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider;

  /**
   * Supplies ProductCardItemViewModel.Factory, whose create(product) gives every card the same
   * repository, storefront controller and theming engine.
   */
  private final Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HorizontalProductListViewModel_Factory(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider, Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.productItemViewModelFactoryProvider = productItemViewModelFactoryProvider;
    this.productCardItemViewModelFactoryProvider = productCardItemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HorizontalProductListViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order;
    // a provider that throws stops construction and the later providers are not called.
    return new HorizontalProductListViewModel(productItemViewModelFactoryProvider.get(), productCardItemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get(), userProductListRepositoryProvider.get(), resourcesProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Only wraps the constructor, so both ways of making the factory keep the same six providers and
   * call none of them until get().
   */
  public static HorizontalProductListViewModel_Factory create(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider, Provider<ProductCardItemViewModel.Factory> productCardItemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HorizontalProductListViewModel_Factory(productItemViewModelFactoryProvider, productCardItemViewModelFactoryProvider, productDatasourceFactoryProvider, userProductListRepositoryProvider, resourcesProvider, analyticsTrackerProvider);
  }
}
