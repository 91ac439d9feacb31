/*
 * Keeps one provider per ProductSelectionRepository constructor argument and turns them into a
 * repository on get(). Each get() asks all six providers again and calls the constructor, so a
 * single shared repository depends on the component that wraps this factory, as the class is
 * marked singleton. The static create() only forwards its arguments to the constructor.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductSelectionRepository from its dependencies, in constructor order; the component keeps the one instance.
 */
public final class ProductSelectionRepository_Factory implements Factory<ProductSelectionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ProductParser> productParserProvider;

  /**
   * The constructor marks this Scheduler as the named main-thread one, and the repository moves
   * every page it emits onto it, but the factory passes on whatever scheduler the component binds
   * here.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ProductSelectionRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<AccountManager> accountManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.productParserProvider = productParserProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductSelectionRepository get() {
    // The providers are asked left to right in constructor order, and every call runs the whole
    // set again, so unscoped dependencies arrive as new objects.
    return new ProductSelectionRepository(apiServiceProvider.get(), dataCoreProvider.get(), productParserProvider.get(), mainThreadProvider.get(), performanceTrackerProvider.get(), accountManagerProvider.get());
  }

  public static ProductSelectionRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<ProductParser> productParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider, Provider<AccountManager> accountManagerProvider) {
    return new ProductSelectionRepository_Factory(apiServiceProvider, dataCoreProvider, productParserProvider, mainThreadProvider, performanceTrackerProvider, accountManagerProvider);
  }
}
