/*
 * Hands SecurePreferences instances to the injection graph through the held ApplicationModule,
 * refusing a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.encryption.SecurePreferences;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideSecurePreferences: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideSecurePreferencesFactory implements Factory<SecurePreferences> {
  /**
   * Final and set once, so every get() of this factory uses the same module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideSecurePreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SecurePreferences get() {
    // A null from provideSecurePreferences raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSecurePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SecurePreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSecurePreferencesFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideSecurePreferences}.
   */
  public static SecurePreferences proxyProvideSecurePreferences(ApplicationModule instance) {
    // Returns the module's value as is, without the null check that get() applies.
    return instance.provideSecurePreferences();
  }
}
