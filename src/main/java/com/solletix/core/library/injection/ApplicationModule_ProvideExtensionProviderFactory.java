/*
 * Supplies an ExtensionProvider from ApplicationModule.provideExtensionProvider, which takes no
 * arguments. The factory therefore depends only on the module it was built with.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.extensions.ExtensionProvider;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideExtensionProvider: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideExtensionProviderFactory implements Factory<ExtensionProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExtensionProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExtensionProvider get() {
    // A null ExtensionProvider throws a NullPointerException with the message below, so injection
    // sites always receive an instance.
    return Preconditions.checkNotNull(
        module.provideExtensionProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExtensionProvider> create(ApplicationModule module) {
    return new ApplicationModule_ProvideExtensionProviderFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideExtensionProvider}.
   */
  public static ExtensionProvider proxyProvideExtensionProvider(ApplicationModule instance) {
    // No null check on this path, unlike get().
    return instance.provideExtensionProvider();
  }
}
