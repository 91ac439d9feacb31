/*
 * Stores the data core and API service providers. Each get() resolves both and builds a new
 * LiveStoreStockRepository, so every call yields a separate repository with its own parser.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LiveStoreStockRepository from the data core and the API service, in constructor order.
 */
public final class LiveStoreStockRepository_Factory implements Factory<LiveStoreStockRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  public LiveStoreStockRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LiveStoreStockRepository get() {
    // Data core first, then the API service, matching the repository's constructor.
    return new LiveStoreStockRepository(dataCoreProvider.get(), apiServiceProvider.get());
  }

  public static LiveStoreStockRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider) {
    return new LiveStoreStockRepository_Factory(dataCoreProvider, apiServiceProvider);
  }
}
