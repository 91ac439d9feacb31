/*
 * Builds a ProductListFragmentViewModel on demand from four stored providers. Each get() asks
 * every provider for its current value and passes the four values to the view model's constructor.
 * The static create makes the same factory from the same providers. Nothing is cached, so two
 * get() calls give two separate view models.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.ProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductListFragmentViewModel from its dependencies, in constructor order; unscoped.
 */
public final class ProductListFragmentViewModel_Factory implements Factory<ProductListFragmentViewModel> {
  /**
   * There is one provider per constructor parameter, and the fields follow the constructor's
   * parameter order, which get() passes positionally.
   */
  private final Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider;

  private final Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CategoryRecommendationsListViewModel.Factory> recommendationsFactoryProvider;

  public ProductListFragmentViewModel_Factory(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CategoryRecommendationsListViewModel.Factory> recommendationsFactoryProvider) {
    this.productItemViewModelFactoryProvider = productItemViewModelFactoryProvider;
    this.productDatasourceFactoryProvider = productDatasourceFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.recommendationsFactoryProvider = recommendationsFactoryProvider;
  }

  @Override
  public ProductListFragmentViewModel get() {
    // The view model's constructor assigns the last argument to its @Inject field. It then asks
    // the application component to inject it, which can set that field again.
    return new ProductListFragmentViewModel(productItemViewModelFactoryProvider.get(), productDatasourceFactoryProvider.get(), analyticsTrackerProvider.get(), recommendationsFactoryProvider.get());
  }

  public static ProductListFragmentViewModel_Factory create(Provider<ProductItemViewModel.Factory> productItemViewModelFactoryProvider, Provider<ProductDatasourceFactory> productDatasourceFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CategoryRecommendationsListViewModel.Factory> recommendationsFactoryProvider) {
    return new ProductListFragmentViewModel_Factory(productItemViewModelFactoryProvider, productDatasourceFactoryProvider, analyticsTrackerProvider, recommendationsFactoryProvider);
  }
}
