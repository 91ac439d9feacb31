/*
 * Stores two providers and, on each get(), asks both once and constructs a new
 * LocalWishListRepository. Nothing is kept between calls, so any sharing of the favourites list
 * comes from the providers' values.
 */
package com.solletix.core.repositories;


import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LocalWishListRepository from the user product list repository and the product repository, in constructor order.
 */
public final class LocalWishListRepository_Factory implements Factory<LocalWishListRepository> {
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public LocalWishListRepository_Factory(Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public LocalWishListRepository get() {
    // The user product list repository comes first and the product repository second, matching the
    // repository's constructor.
    return new LocalWishListRepository(userProductListRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static LocalWishListRepository_Factory create(Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new LocalWishListRepository_Factory(userProductListRepositoryProvider, productRepositoryProvider);
  }
}
