/*
 * Keeps four providers and, on each get(), asks each once and constructs a new OrderRepository.
 * Because the repository keeps its paging state in its own fields, every get() call yields a fresh
 * empty history, a null cursor and zero loaded pages. Which instance a screen sees therefore
 * depends on how often this factory is asked.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds OrderRepository from the data core, the main-thread scheduler, the API service and the crash reporter, in constructor order.
 */
public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public OrderRepository_Factory(Provider<DataCore> dataCoreProvider, Provider<Scheduler> schedulerProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public OrderRepository get() {
    // The arguments go in constructor order: data core, scheduler, API service, crash reporter.
    // The scheduler passed here is the one on which loaded pages are delivered and the paging
    // counters change.
    return new OrderRepository(dataCoreProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), crashReporterProvider.get());
  }

  public static OrderRepository_Factory create(Provider<DataCore> dataCoreProvider, Provider<Scheduler> schedulerProvider, Provider<ApiService> apiServiceProvider, Provider<CrashReporter> crashReporterProvider) {
    return new OrderRepository_Factory(dataCoreProvider, schedulerProvider, apiServiceProvider, crashReporterProvider);
  }
}
