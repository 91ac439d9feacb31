/*
 * Supplies DeeplinkApiController to Dagger from a single API service provider. The provider is
 * asked on each get() and a new controller is built every time; this factory itself keeps no
 * instance.
 */
package com.solletix.core.library.deeplinks;

import com.solletix.core.library.api.ApiService;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeeplinkApiController on every get().
 */
public final class DeeplinkApiController_Factory implements Factory<DeeplinkApiController> {
  private final Provider<ApiService> apiServiceProvider;

  public DeeplinkApiController_Factory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeeplinkApiController get() {
    return new DeeplinkApiController(apiServiceProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static DeeplinkApiController_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new DeeplinkApiController_Factory(apiServiceProvider);
  }
}
