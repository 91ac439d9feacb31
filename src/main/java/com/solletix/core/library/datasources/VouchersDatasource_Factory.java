/*
 * Supplies VouchersDatasource instances to Dagger, keeping one provider per constructor argument.
 * Each get() asks the API service provider first and the system utilities provider second, then
 * constructs a new datasource; no instance is kept between calls.
 */
package com.solletix.core.library.datasources;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.util.SystemUtilProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds VouchersDatasource from the API service and the system utilities, in constructor order.
 */
public final class VouchersDatasource_Factory implements Factory<VouchersDatasource> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SystemUtilProvider> systemUtilProvider;

  public VouchersDatasource_Factory(Provider<ApiService> apiServiceProvider, Provider<SystemUtilProvider> systemUtilProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.systemUtilProvider = systemUtilProvider;
  }

  @Override
  public VouchersDatasource get() {
    return new VouchersDatasource(apiServiceProvider.get(), systemUtilProvider.get());
  }

  /**
   * Stores the providers without calling either.
   */
  public static VouchersDatasource_Factory create(Provider<ApiService> apiServiceProvider, Provider<SystemUtilProvider> systemUtilProvider) {
    return new VouchersDatasource_Factory(apiServiceProvider, systemUtilProvider);
  }
}
