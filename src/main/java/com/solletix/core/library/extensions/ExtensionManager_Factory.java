/*
 * Builds ExtensionManager objects: each get() resolves the ExtensionProvider and wraps it in a new
 * manager, so every manager starts with its own empty extension list.
 */
package com.solletix.core.library.extensions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ExtensionManager from the extension provider on every get().
 */
public final class ExtensionManager_Factory<P extends ExtensionPoint, E extends Extension<P>> implements Factory<ExtensionManager<P, E>> {
  private final Provider<ExtensionProvider> extensionProvider;

  public ExtensionManager_Factory(Provider<ExtensionProvider> extensionProvider) {
    this.extensionProvider = extensionProvider;
  }

  @Override
  public ExtensionManager<P, E> get() {
    // The type arguments are not checked here; they come only from the caller's declared factory
    // type.
    return new ExtensionManager<P, E>(extensionProvider.get());
  }

  public static <P extends ExtensionPoint, E extends Extension<P>> ExtensionManager_Factory<P, E> create(
      Provider<ExtensionProvider> extensionProvider) {
    return new ExtensionManager_Factory<P, E>(extensionProvider);
  }
}
