/*
 * Hands the String from ApplicationModule.providesPackageVersionName to the injection graph,
 * refusing null.
 */
package com.solletix.core.library.injection;

import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providesPackageVersionName: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesPackageVersionNameFactory implements Factory<String> {
  /**
   * Set once; every get() reads from this same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesPackageVersionNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesPackageVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the new factory typed as Factory<String>.
   */
  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageVersionNameFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providesPackageVersionName}.
   */
  public static String proxyProvidesPackageVersionName(ApplicationModule instance) {
    // Calls the module directly with no null check.
    return instance.providesPackageVersionName();
  }
}
