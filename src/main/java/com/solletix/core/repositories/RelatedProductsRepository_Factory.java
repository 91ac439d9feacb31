/*
 * Turns six providers into a RelatedProductsRepository: get() asks each provider once, in the
 * order of the repository's constructor, and builds a new repository from the results. create()
 * forwards to the constructor so a component can make the factory without calling it directly.
 * Nothing is cached here, so one shared repository depends on the component's singleton scoping.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds RelatedProductsRepository from its six providers, in constructor order.
 */
public final class RelatedProductsRepository_Factory implements Factory<RelatedProductsRepository> {
  private final Provider<DataCore> dataCoreProvider;

  /**
   * Supplies the scheduler that the repository's constructor names as the main-thread one, and
   * fetched groups are observed on it before they are parsed.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * The repository does not keep this parser itself: its constructor wraps it in a related-product
   * groups parser, so this provider is asked only when a repository is built.
   */
  private final Provider<ProductParser> productParserProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public RelatedProductsRepository_Factory(Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProductParser> productParserProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.productParserProvider = productParserProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public RelatedProductsRepository get() {
    return new RelatedProductsRepository(dataCoreProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), productParserProvider.get(), accountManagerProvider.get());
  }

  public static RelatedProductsRepository_Factory create(Provider<DataCore> dataCoreProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<ProductParser> productParserProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RelatedProductsRepository_Factory(dataCoreProvider, schedulerProvider, apiServiceProvider, crashReporterProvider, productParserProvider, accountManagerProvider);
  }
}
