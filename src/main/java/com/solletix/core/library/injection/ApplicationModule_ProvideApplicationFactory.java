/*
 * Supplies the Application object by calling ApplicationModule.provideApplication. Only the module
 * is needed, so get() looks up no other dependencies.
 */
package com.solletix.core.library.injection;

import android.app.Application;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideApplication: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // A null result throws a NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideApplication}.
   */
  public static Application proxyProvideApplication(ApplicationModule instance) {
    // This path has no null check, so a null from the module passes straight through.
    return instance.provideApplication();
  }
}
