/*
 * Supplies BrandStoryRepository objects. It keeps one provider per constructor argument and asks
 * each of them again on every get, so each call yields a separate repository.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds BrandStoryRepository from the data core, the API service, the crash reporter and the main-thread scheduler, in constructor order.
 */
public final class BrandStoryRepository_Factory implements Factory<BrandStoryRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * The providers are only stored here and none is called, so no dependency is resolved until get
   * runs.
   */
  public BrandStoryRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> schedulerProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BrandStoryRepository get() {
    // Nothing is cached here, so any object shared between repositories is shared only because a
    // provider hands out the same instance.
    return new BrandStoryRepository(dataCoreProvider.get(), apiServiceProvider.get(), crashReporterProvider.get(), schedulerProvider.get());
  }

  /**
   * A static entry point that just wraps the four providers. It resolves none of them.
   */
  public static BrandStoryRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> schedulerProvider) {
    return new BrandStoryRepository_Factory(dataCoreProvider, apiServiceProvider, crashReporterProvider, schedulerProvider);
  }
}
