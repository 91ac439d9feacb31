/*
 * Supplies the RxJava computation Scheduler from ApplicationModule.provideComputationScheduler.
 * Its Factory<Scheduler> type is the same as that of the main-thread scheduler factory, so only
 * the module method it calls tells the two apart.
 */
package com.solletix.core.library.injection;

import dagger.Provides;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideComputationScheduler: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideComputationSchedulerFactory implements Factory<Scheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideComputationSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    // A missing scheduler throws a NullPointerException with the message below rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.provideComputationScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideComputationSchedulerFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideComputationScheduler}.
   */
  public static Scheduler proxyProvideComputationScheduler(ApplicationModule instance) {
    // No null check is made on this path.
    return instance.provideComputationScheduler();
  }
}
