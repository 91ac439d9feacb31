/*
 * Holds five providers and builds a HomeWallRepository from them only when get() is called.
 * Neither create nor the constructor resolves a provider. Each get() call asks every provider
 * again and passes the five values to a new repository, so two calls give two repositories. The
 * main-thread scheduler goes in second, between the data core and the API service.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds HomeWallRepository from its dependencies, in constructor order; unscoped.
 */
public final class HomeWallRepository_Factory implements Factory<HomeWallRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public HomeWallRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public HomeWallRepository get() {
    // Providers are asked left to right in constructor order: data core, scheduler, API service,
    // crash reporter, account manager. Whatever each one hands out is passed on as it is.
    return new HomeWallRepository(dataCoreProvider.get(), mainThreadProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor: it keeps the providers and calls none of them.
   */
  public static HomeWallRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> mainThreadProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<AccountManager> accountManagerProvider) {
    return new HomeWallRepository_Factory(dataCoreProvider, mainThreadProvider, apiServiceProvider, crashReporterProvider, accountManagerProvider);
  }
}
