/*
 * Builds a CountriesApiController for Dagger, resolving its three dependencies from their
 * providers each time get() is called.
 */
package com.solletix.core.library.stores;

import com.solletix.core.library.api.ApiService;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CountriesApiController from the API service, the storefront controller and the main-thread scheduler, in constructor order.
 */
public final class CountriesApiController_Factory implements Factory<CountriesApiController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Only keeps the providers; none of them is asked for a value until get() runs.
   */
  public CountriesApiController_Factory(Provider<ApiService> apiServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> schedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CountriesApiController get() {
    // Arguments go in constructor order: API service, storefront controller, scheduler. get()
    // caches nothing itself, so each call builds a new controller.
    return new CountriesApiController(apiServiceProvider.get(), storefrontApiControllerProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry point for generated code; does the same as the constructor.
   */
  public static CountriesApiController_Factory create(Provider<ApiService> apiServiceProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> schedulerProvider) {
    return new CountriesApiController_Factory(apiServiceProvider, storefrontApiControllerProvider, schedulerProvider);
  }
}
