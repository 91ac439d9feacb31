/*
 * Supplies ApiResources, which turns each API resource into an OkHttp Request by putting an
 * Endpoints path on the ApiUrlBuilder root.
 */
package com.solletix.core.library.api;


import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ApiResources from the URL builder and the endpoints, in constructor order.
 */
public final class ApiResources_Factory implements Factory<ApiResources> {
  private final Provider<ApiUrlBuilder> urlBuilderProvider;

  private final Provider<Endpoints> endpointsProvider;

  public ApiResources_Factory(Provider<ApiUrlBuilder> urlBuilderProvider, Provider<Endpoints> endpointsProvider) {
    this.urlBuilderProvider = urlBuilderProvider;
    this.endpointsProvider = endpointsProvider;
  }

  @Override
  public ApiResources get() {
    // The argument order matches the ApiResources constructor: URL builder first, endpoints
    // second. Each get() creates a new ApiResources, with its own Gson.
    return new ApiResources(urlBuilderProvider.get(), endpointsProvider.get());
  }

  public static ApiResources_Factory create(Provider<ApiUrlBuilder> urlBuilderProvider, Provider<Endpoints> endpointsProvider) {
    return new ApiResources_Factory(urlBuilderProvider, endpointsProvider);
  }
}
