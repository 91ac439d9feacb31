/*
 * Builds an ExternalWebCheckoutStrategy from five providers held since construction: each get()
 * asks every provider for a value and passes the five, in the Kotlin constructor's order, to the
 * strategy. The static create() only forwards the same providers to the constructor.
 */
package com.solletix.core.library.checkout;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds an ExternalWebCheckoutStrategy; each get() makes a new one.
 */
public final class ExternalWebCheckoutStrategy_Factory implements Factory<ExternalWebCheckoutStrategy> {
  /**
   * The providers are kept instead of their values, so each get() asks them again; whether that
   * yields a shared or a fresh object is up to each provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Endpoints> endpointsProvider;

  private final Provider<ApiUrlBuilder> apiUrlBuilderProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Analytics> analyticsProvider;

  public ExternalWebCheckoutStrategy_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Endpoints> endpointsProvider, Provider<ApiUrlBuilder> apiUrlBuilderProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.endpointsProvider = endpointsProvider;
    this.apiUrlBuilderProvider = apiUrlBuilderProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The five arguments all have different types, so passing them in the wrong order would not
   * compile.
   */
  @Override
  public ExternalWebCheckoutStrategy get() {
    return new ExternalWebCheckoutStrategy(apiServiceProvider.get(), endpointsProvider.get(),
        apiUrlBuilderProvider.get(), resourcesProvider.get(), analyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and does nothing more.
   */
  public static ExternalWebCheckoutStrategy_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Endpoints> endpointsProvider, Provider<ApiUrlBuilder> apiUrlBuilderProvider,
      Provider<Resources> resourcesProvider, Provider<Analytics> analyticsProvider) {
    return new ExternalWebCheckoutStrategy_Factory(apiServiceProvider, endpointsProvider,
        apiUrlBuilderProvider, resourcesProvider, analyticsProvider);
  }
}
