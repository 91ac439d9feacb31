/*
 * Hands SystemUtilProvider values to the injection graph by calling the held ApplicationModule,
 * and refuses a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.util.SystemUtilProvider;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideSystemUtilProvider: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideSystemUtilProviderFactory implements Factory<SystemUtilProvider> {
  /**
   * Fixed at construction; every get() calls provideSystemUtilProvider on this same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideSystemUtilProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SystemUtilProvider get() {
    // A null becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideSystemUtilProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory, returned as the Factory interface.
   */
  public static Factory<SystemUtilProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSystemUtilProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideSystemUtilProvider}.
   */
  public static SystemUtilProvider proxyProvideSystemUtilProvider(ApplicationModule instance) {
    // Calls the module with no null check.
    return instance.provideSystemUtilProvider();
  }
}
