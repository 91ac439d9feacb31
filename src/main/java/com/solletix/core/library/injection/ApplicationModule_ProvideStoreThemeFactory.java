/*
 * Hands StoreTheme values to the injection graph through the held ApplicationModule; the resources
 * factory in this package takes this type as its input.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.stores.StoreTheme;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideStoreTheme: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideStoreThemeFactory implements Factory<StoreTheme> {
  private final ApplicationModule module;

  /**
   * Keeps the module for later get() calls; nothing is built until then.
   */
  public ApplicationModule_ProvideStoreThemeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StoreTheme get() {
    // Throws NullPointerException with this message when provideStoreTheme returns null.
    return Preconditions.checkNotNull(
        module.provideStoreTheme(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreTheme> create(ApplicationModule module) {
    return new ApplicationModule_ProvideStoreThemeFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideStoreTheme}.
   */
  public static StoreTheme proxyProvideStoreTheme(ApplicationModule instance) {
    // No null check here, unlike get().
    return instance.provideStoreTheme();
  }
}
