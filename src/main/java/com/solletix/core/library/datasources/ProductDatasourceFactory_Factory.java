/*
 * Supplies ProductDatasourceFactory instances to Dagger. It keeps one provider per constructor
 * argument, and on each get() it asks both providers and passes their results to the constructor:
 * the selection repository first, then the detailed-product datasource factory. Nothing is kept
 * between calls, so each get() builds a new instance from whatever the providers return at that
 * moment.
 */
package com.solletix.core.library.datasources;

import com.solletix.core.repositories.ProductSelectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductDatasourceFactory from the selection repository and the detailed-product datasource factory; unscoped.
 */
public final class ProductDatasourceFactory_Factory implements Factory<ProductDatasourceFactory> {
  private final Provider<ProductSelectionRepository> selectionRepositoryProvider;

  private final Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  public ProductDatasourceFactory_Factory(Provider<ProductSelectionRepository> selectionRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider) {
    this.selectionRepositoryProvider = selectionRepositoryProvider;
    this.detailedProductDatasourceFactoryProvider = detailedProductDatasourceFactoryProvider;
  }

  @Override
  public ProductDatasourceFactory get() {
    // The two providers are asked in constructor-argument order. Their types differ, so swapping
    // them would not compile.
    return new ProductDatasourceFactory(selectionRepositoryProvider.get(), detailedProductDatasourceFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and calls neither, so
   * nothing is built until get().
   */
  public static ProductDatasourceFactory_Factory create(Provider<ProductSelectionRepository> selectionRepositoryProvider, Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider) {
    return new ProductDatasourceFactory_Factory(selectionRepositoryProvider, detailedProductDatasourceFactoryProvider);
  }
}
