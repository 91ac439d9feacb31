/*
 * Hands Preferences instances to the injection graph by calling the held ApplicationModule,
 * rejecting a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.Preferences;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.providePreferences: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidePreferencesFactory implements Factory<Preferences> {
  /**
   * Set once in the constructor; the same module serves every get().
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    // Throws NullPointerException with this message if providePreferences returns null.
    return Preconditions.checkNotNull(
        module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferencesFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#providePreferences}.
   */
  public static Preferences proxyProvidePreferences(ApplicationModule instance) {
    // Calls the module with no null check, so a null here reaches the caller.
    return instance.providePreferences();
  }
}
