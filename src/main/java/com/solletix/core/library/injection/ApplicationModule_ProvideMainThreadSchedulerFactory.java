/*
 * Supplies the main-thread RxJava Scheduler from ApplicationModule.provideMainThreadScheduler. It
 * has the same Factory<Scheduler> type as the computation scheduler factory, and only the module
 * method it calls differs.
 */
package com.solletix.core.library.injection;

import dagger.Provides;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideMainThreadScheduler: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideMainThreadSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMainThreadSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A null scheduler throws a NullPointerException here, so it never reaches subscribers.
    return Preconditions.checkNotNull(
        module.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainThreadSchedulerFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideMainThreadScheduler}.
   */
  public static Scheduler proxyProvideMainThreadScheduler(ApplicationModule instance) {
    // The result is returned without a null check.
    return instance.provideMainThreadScheduler();
  }
}
