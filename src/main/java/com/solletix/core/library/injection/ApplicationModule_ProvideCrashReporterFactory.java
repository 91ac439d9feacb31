/*
 * Supplies a CrashReporter by calling ApplicationModule.provideCrashReporter. No other
 * dependencies are involved, so the module alone decides which reporter is returned.
 */
package com.solletix.core.library.injection;

import com.solletix.core.util.CrashReporter;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideCrashReporter: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    // A null reporter throws a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNull(
        module.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CrashReporter> create(ApplicationModule module) {
    return new ApplicationModule_ProvideCrashReporterFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideCrashReporter}.
   */
  public static CrashReporter proxyProvideCrashReporter(ApplicationModule instance) {
    // Returns the module's result unchecked, null included.
    return instance.provideCrashReporter();
  }
}
