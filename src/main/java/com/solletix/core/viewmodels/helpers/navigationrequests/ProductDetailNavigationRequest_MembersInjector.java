/*
 * Dagger members injector for ProductDetailNavigationRequest: each injectMembers call takes a
 * factory from the provider and assigns it through the static injectDatasourceFactory.
 */
package com.solletix.core.viewmodels.helpers.navigationrequests;

import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the datasource factory of a ProductDetailNavigationRequest.
 */
public final class ProductDetailNavigationRequest_MembersInjector implements MembersInjector<ProductDetailNavigationRequest> {
  private final Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider;

  public ProductDetailNavigationRequest_MembersInjector(Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider) {
    this.datasourceFactoryProvider = datasourceFactoryProvider;
  }

  public static MembersInjector<ProductDetailNavigationRequest> create(Provider<DetailedProductDatasourceFactory> datasourceFactoryProvider) {
    return new ProductDetailNavigationRequest_MembersInjector(datasourceFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDetailNavigationRequest instance) {
    injectDatasourceFactory(instance, datasourceFactoryProvider.get());
  }

  public static void injectDatasourceFactory(ProductDetailNavigationRequest instance, DetailedProductDatasourceFactory datasourceFactory) {
    // Writes the Kotlin lateinit field directly, which compiles because lateinit exposes a public
    // backing field. createDatasource on the request throws UninitializedPropertyAccessException
    // if this assignment has not happened.
    instance.datasourceFactory = datasourceFactory;
  }
}
