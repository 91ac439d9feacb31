/*
 * Keeps four providers, and each time get() runs it asks each of them once, left to right, and
 * passes the results to a new StoreRepository. create() is a static shortcut to the constructor,
 * and no instance is cached here.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StoreRepository from the data core, the API service, the crash reporter and the main-thread scheduler, in constructor order.
 */
public final class StoreRepository_Factory implements Factory<StoreRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only the type names this scheduler here, so which scheduler the repository receives depends on
   * the binding the component supplies for this position.
   */
  private final Provider<Scheduler> schedulerProvider;

  public StoreRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> schedulerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StoreRepository get() {
    // The argument order, with the data core before the API service, has to match the
    // StoreRepository constructor.
    return new StoreRepository(dataCoreProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), schedulerProvider.get());
  }

  public static StoreRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> schedulerProvider) {
    return new StoreRepository_Factory(dataCoreProvider, apiServiceProvider, crashReporterProvider, schedulerProvider);
  }
}
