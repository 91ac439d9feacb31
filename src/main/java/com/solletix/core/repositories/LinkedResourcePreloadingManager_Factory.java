/*
 * Keeps six providers and builds a LinkedResourcePreloadingManager from them when get() runs.
 * Storing them, through create or the constructor, resolves none of them. The arguments follow the
 * manager's constructor: the category, lookbook, product selection and product repositories, then
 * the detailed product datasource factory, then the brand story repository. Within this class
 * every get() call constructs another manager, so holding a single instance is up to whoever calls
 * get().
 */
package com.solletix.core.repositories;

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LinkedResourcePreloadingManager from its dependencies, in constructor order; the component keeps the one instance.
 */
public final class LinkedResourcePreloadingManager_Factory implements Factory<LinkedResourcePreloadingManager> {
  /**
   * Providers are stored as given and are first resolved inside get().
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  private final Provider<BrandStoryRepository> brandStoryRepositoryProvider;

  public LinkedResourcePreloadingManager_Factory(Provider<CategoryRepository> categoryRepositoryProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<BrandStoryRepository> brandStoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
    this.brandStoryRepositoryProvider = brandStoryRepositoryProvider;
  }

  @Override
  public LinkedResourcePreloadingManager get() {
    // Each provider is asked once per call, left to right in the manager's constructor order. The
    // six values go straight into a new manager, whose preload bookkeeping starts empty.
    return new LinkedResourcePreloadingManager(categoryRepositoryProvider.get(), lookbookRepositoryProvider.get(), productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), detailedProductDatasourceFactoryProvider.get(), brandStoryRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. The returned factory leaves the providers untouched
   * until its first get().
   */
  public static LinkedResourcePreloadingManager_Factory create(Provider<CategoryRepository> categoryRepositoryProvider, Provider<LookbookRepository> lookbookRepositoryProvider, Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider, Provider<BrandStoryRepository> brandStoryRepositoryProvider) {
    return new LinkedResourcePreloadingManager_Factory(categoryRepositoryProvider, lookbookRepositoryProvider, productSelectionRepositoryProvider, productRepositoryProvider, detailedProductDatasourceFactoryProvider, brandStoryRepositoryProvider);
  }
}
