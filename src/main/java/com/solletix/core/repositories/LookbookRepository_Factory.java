/*
 * Keeps four providers and, on each get(), asks each one once and passes the values to a new
 * LookbookRepository. Creating the factory through create or the constructor resolves nothing. The
 * scheduler provider sits second, and the factory passes on whatever Scheduler it supplies without
 * checking which one it is.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LookbookRepository from the data core, the main-thread scheduler, the API service and the crash reporter, in constructor order.
 */
public final class LookbookRepository_Factory implements Factory<LookbookRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public LookbookRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> schedulerProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public LookbookRepository get() {
    // Every call builds another repository, and whatever the four providers return, shared or not,
    // is passed through as it is.
    return new LookbookRepository(dataCoreProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), crashReporterProvider.get());
  }

  public static LookbookRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> schedulerProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    return new LookbookRepository_Factory(dataCoreProvider, schedulerProvider, apiServiceProvider, crashReporterProvider);
  }
}
