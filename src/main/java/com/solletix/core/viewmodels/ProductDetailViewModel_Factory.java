/*
 * Lets the dependency graph make ProductDetailViewModel. The constructor and the static create()
 * only store six providers, and get() calls each once and passes the results, in constructor
 * order, to a new view model. Nothing is cached, so every get() gives a fresh page model with its
 * own item cache and empty datasource slot, and two such models never share pages.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ProductDetailViewModel on every get().
 */
public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Yields the factory the page uses to build one item model per fetched product.
   */
  private final Provider<ProductDetailItemViewModel.Factory> itemViewModelFactoryProvider;

  /**
   * The page uses this in title() to read the name of the current product.
   */
  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  /**
   * Turns the spec given to configure() into the datasource.
   */
  private final Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  public ProductDetailViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<ProductDetailItemViewModel.Factory> itemViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    // These are only stored; no provider runs until get().
    this.resourcesProvider = resourcesProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.datasourceFactoryProvider = datasourceFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    return new ProductDetailViewModel(resourcesProvider.get(), itemViewModelFactoryProvider.get(), productInfoViewModelFactoryProvider.get(), datasourceFactoryProvider.get(), analyticsTrackerProvider.get(), userProductListRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<ProductDetailItemViewModel.Factory> itemViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider) {
    return new ProductDetailViewModel_Factory(resourcesProvider, itemViewModelFactoryProvider, productInfoViewModelFactoryProvider, datasourceFactoryProvider, analyticsTrackerProvider, userProductListRepositoryProvider);
  }
}
