/*
 * Each get() asks all four providers again and builds a new repository, so keeping one shared
 * repository, as its singleton mark asks, is left to the component that wraps this factory.
 * create() only forwards to the constructor.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.ProductParser;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds RemoteWishListRepository from the API service, the product parser, the account manager and the main-thread scheduler, in constructor order.
 */
public final class RemoteWishListRepository_Factory implements Factory<RemoteWishListRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductParser> productParserProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Each wish-list result is moved onto this scheduler after the request, so getItems also parses
   * the list on it.
   */
  private final Provider<Scheduler> mainThreadProvider;

  public RemoteWishListRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.productParserProvider = productParserProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public RemoteWishListRepository get() {
    // Arguments follow the constructor's order, and the Scheduler comes last, where only its
    // position identifies it.
    return new RemoteWishListRepository(apiServiceProvider.get(), productParserProvider.get(), accountManagerProvider.get(), mainThreadProvider.get());
  }

  public static RemoteWishListRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<ProductParser> productParserProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider) {
    return new RemoteWishListRepository_Factory(apiServiceProvider, productParserProvider, accountManagerProvider, mainThreadProvider);
  }
}
