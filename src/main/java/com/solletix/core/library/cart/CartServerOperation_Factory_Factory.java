/*
 * Supplies CartServerOperation.Factory to the dependency graph: each get() resolves the API
 * service, database and scheduler providers once and builds a new factory from them. That factory
 * keeps these shared dependencies, and its create call adds the cart's local state identifier and
 * optional server cart id to make one CartServerOperation.
 */
package com.solletix.core.library.cart;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.room.Database;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the CartServerOperation.Factory from the API service, the database and the main-thread scheduler.
 */
public final class CartServerOperation_Factory_Factory implements Factory<CartServerOperation.Factory> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Database> dbProvider;

  /**
   * CartServerOperation.Factory takes this scheduler under the name "mainThread", but the provider
   * here carries only the Scheduler type. The caller must therefore pass the provider for that
   * named binding.
   */
  private final Provider<Scheduler> mainThreadProvider;

  public CartServerOperation_Factory_Factory(Provider<ApiService> apiServiceProvider, Provider<Database> dbProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dbProvider = dbProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public CartServerOperation.Factory get() {
    return new CartServerOperation.Factory(apiServiceProvider.get(), dbProvider.get(), mainThreadProvider.get());
  }

  public static CartServerOperation_Factory_Factory create(Provider<ApiService> apiServiceProvider, Provider<Database> dbProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CartServerOperation_Factory_Factory(apiServiceProvider, dbProvider, mainThreadProvider);
  }
}
