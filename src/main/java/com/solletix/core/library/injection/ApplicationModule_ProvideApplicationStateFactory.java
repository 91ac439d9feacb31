/*
 * Supplies ApplicationState from ApplicationModule.provideApplicationState with no other inputs.
 * This class holds no state of its own beyond the module, so whether callers share one
 * ApplicationState depends on the module method.
 */
package com.solletix.core.library.injection;

import com.solletix.core.models.ApplicationState;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideApplicationState: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideApplicationStateFactory implements Factory<ApplicationState> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationStateFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApplicationState get() {
    // A null state throws a NullPointerException here, so injected ApplicationState is never null.
    return Preconditions.checkNotNull(
        module.provideApplicationState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationState> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationStateFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideApplicationState}.
   */
  public static ApplicationState proxyProvideApplicationState(ApplicationModule instance) {
    // Bypasses the null check that get() applies.
    return instance.provideApplicationState();
  }
}
