/*
 * Hands PerformanceTracker instances to the injection graph by calling the held ApplicationModule,
 * and refuses a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.PerformanceTracker;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providePerformanceTracker: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidePerformanceTrackerFactory implements Factory<PerformanceTracker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePerformanceTrackerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PerformanceTracker get() {
    // A null from the module becomes a NullPointerException carrying this message, so injected
    // fields never see null.
    return Preconditions.checkNotNull(
        module.providePerformanceTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PerformanceTracker> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePerformanceTrackerFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providePerformanceTracker}.
   */
  public static PerformanceTracker proxyProvidePerformanceTracker(ApplicationModule instance) {
    // Unlike get(), no null check runs here; whatever the module returns, null included, is passed
    // back.
    return instance.providePerformanceTracker();
  }
}
