/*
 * Hands a Callable<UUID> from ApplicationModule.providesUUID to the injection graph, refusing
 * null.
 */
package com.solletix.core.library.injection;

import dagger.Provides;
import java.util.UUID;
import java.util.concurrent.Callable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providesUUID: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesUUIDFactory implements Factory<Callable<UUID>> {
  /**
   * Set once; each get() asks this module again.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUUIDFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Callable<UUID> get() {
    // The Callable itself is returned, and no UUID is produced until a consumer calls it. A null
    // Callable throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUUID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callable<UUID>> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesUUIDFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providesUUID}.
   */
  public static Callable<UUID> proxyProvidesUUID(ApplicationModule instance) {
    // Returns the module's Callable unchecked.
    return instance.providesUUID();
  }
}
