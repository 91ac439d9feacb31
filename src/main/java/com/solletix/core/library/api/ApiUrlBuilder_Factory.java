/*
 * Supplies ApiUrlBuilder, which builds API addresses on the store configuration's effective API
 * endpoint.
 */
package com.solletix.core.library.api;

import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an ApiUrlBuilder on the store configuration.
 */
public final class ApiUrlBuilder_Factory implements Factory<ApiUrlBuilder> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ApiUrlBuilder_Factory(Provider<StoreConfiguration> storeConfigurationProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ApiUrlBuilder get() {
    // The endpoint is not copied at construction. Each address reads effectiveApiEndpoint when it
    // is built, not when this builder is made.
    return new ApiUrlBuilder(storeConfigurationProvider.get());
  }

  public static ApiUrlBuilder_Factory create(Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ApiUrlBuilder_Factory(storeConfigurationProvider);
  }
}
