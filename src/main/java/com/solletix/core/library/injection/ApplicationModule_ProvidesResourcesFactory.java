/*
 * Builds Resources for the injection graph from a StoreTheme: each get() fetches the theme from
 * its provider, passes it to the held ApplicationModule, and rejects a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.providesResources: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so the Resources built reflect the theme this provider yields at that
   * moment.
   */
  private final Provider<StoreTheme> storeThemeProvider;

  public ApplicationModule_ProvidesResourcesFactory(ApplicationModule module,
      Provider<StoreTheme> storeThemeProvider) {
    this.module = module;
    this.storeThemeProvider = storeThemeProvider;
  }

  @Override
  public Resources get() {
    // The theme is fetched before the module call; a null from providesResources throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesResources(storeThemeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ApplicationModule module,
      Provider<StoreTheme> storeThemeProvider) {
    return new ApplicationModule_ProvidesResourcesFactory(module, storeThemeProvider);
  }

  /**
   * Proxies {@link ApplicationModule#providesResources}.
   */
  public static Resources proxyProvidesResources(ApplicationModule instance, StoreTheme storeTheme) {
    // Takes the theme directly and skips the null check.
    return instance.providesResources(storeTheme);
  }
}
