/*
 * Hands the String from ApplicationModule.providesPackageName to the injection graph, refusing
 * null.
 */
package com.solletix.core.library.injection;

import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providesPackageName: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesPackageNameFactory implements Factory<String> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPackageNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null name throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providesPackageName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returned as Factory<String>; the type alone does not tell this factory apart from the other
   * String factories in this package.
   */
  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageNameFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providesPackageName}.
   */
  public static String proxyProvidesPackageName(ApplicationModule instance) {
    return instance.providesPackageName();
  }
}
