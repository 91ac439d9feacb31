/*
 * Holds one provider per ProductRepository constructor argument, and get() asks every provider for
 * a value and passes the eight values straight into the constructor. The static create() only
 * wraps the constructor, so a component can build the factory once and call get() whenever it
 * needs a repository. No value is cached here, so the scoping of each provider decides whether its
 * dependency is shared between repositories.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductRepository from its eight providers, in constructor order; each get() makes a new instance.
 */
public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ProductParser> productParserProvider;

  /**
   * Two providers share the Scheduler type, so only their position tells them apart: the
   * computation scheduler is the fourth constructor argument and the main-thread scheduler the
   * fifth, and swapping them would still compile.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public ProductRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DataCore> dataCoreProvider,
      Provider<ProductParser> productParserProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.productParserProvider = productParserProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ProductRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // the API service to the account manager, and a provider that throws stops the call before any
    // repository is built.
    return new ProductRepository(apiServiceProvider.get(), dataCoreProvider.get(), productParserProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), performanceTrackerProvider.get(), crashReporterProvider.get(), accountManagerProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DataCore> dataCoreProvider,
      Provider<ProductParser> productParserProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<PerformanceTracker> performanceTrackerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new ProductRepository_Factory(apiServiceProvider, dataCoreProvider, productParserProvider, computationSchedulerProvider, mainThreadSchedulerProvider, performanceTrackerProvider, crashReporterProvider, accountManagerProvider);
  }
}
