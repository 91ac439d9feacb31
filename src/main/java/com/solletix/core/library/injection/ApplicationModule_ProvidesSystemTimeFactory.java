/*
 * Hands a Callable<Long> from ApplicationModule.providesSystemTime to the injection graph,
 * refusing null.
 */
package com.solletix.core.library.injection;

import dagger.Provides;
import java.util.concurrent.Callable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providesSystemTime: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesSystemTimeFactory implements Factory<Callable<Long>> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesSystemTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Callable<Long> get() {
    // This returns the Callable, not a reading; the Long comes only when a consumer calls it, and
    // each call() runs it again. A null Callable throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesSystemTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callable<Long>> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesSystemTimeFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providesSystemTime}.
   */
  public static Callable<Long> proxyProvidesSystemTime(ApplicationModule instance) {
    // There is no null check on this path.
    return instance.providesSystemTime();
  }
}
