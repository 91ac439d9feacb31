/*
 * Builds a new UserProductListRepository on every get() from the database provider and the product
 * repository provider, and create() just calls the constructor.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.room.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds UserProductListRepository from the database and the product repository, in constructor order.
 */
public final class UserProductListRepository_Factory implements Factory<UserProductListRepository> {
  private final Provider<Database> databaseProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public UserProductListRepository_Factory(Provider<Database> databaseProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public UserProductListRepository get() {
    // The database is passed first, as the constructor expects. Each call asks both providers
    // again, so whether the product repository is shared depends on how the component binds it.
    return new UserProductListRepository(databaseProvider.get(), productRepositoryProvider.get());
  }

  public static UserProductListRepository_Factory create(Provider<Database> databaseProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new UserProductListRepository_Factory(databaseProvider, productRepositoryProvider);
  }
}
