/*
 * Hands the String from ApplicationModule.providesPackageVersionCode to the injection graph,
 * refusing null; the value is typed as a String here, not as a number.
 */
package com.solletix.core.library.injection;

import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providesPackageVersionCode: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesPackageVersionCodeFactory implements Factory<String> {
  private final ApplicationModule module;

  /**
   * Keeps the module; nothing is read until get().
   */
  public ApplicationModule_ProvidesPackageVersionCodeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPackageVersionCode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesPackageVersionCodeFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providesPackageVersionCode}.
   */
  public static String proxyProvidesPackageVersionCode(ApplicationModule instance) {
    // Returns the module's value unchecked, so null can pass through.
    return instance.providesPackageVersionCode();
  }
}
