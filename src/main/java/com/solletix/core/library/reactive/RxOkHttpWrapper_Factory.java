/*
 * Gives Dagger a RxOkHttpWrapper: get() asks the provider for an OkHttpClient and wraps it.
 */
package com.solletix.core.library.reactive;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new RxOkHttpWrapper on every get().
 */
public final class RxOkHttpWrapper_Factory implements Factory<RxOkHttpWrapper> {
  private final Provider<OkHttpClient> httpClientProvider;

  public RxOkHttpWrapper_Factory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public RxOkHttpWrapper get() {
    return new RxOkHttpWrapper(httpClientProvider.get());
  }

  /**
   * Same as the constructor; nothing is fetched until get().
   */
  public static RxOkHttpWrapper_Factory create(Provider<OkHttpClient> httpClientProvider) {
    return new RxOkHttpWrapper_Factory(httpClientProvider);
  }
}
