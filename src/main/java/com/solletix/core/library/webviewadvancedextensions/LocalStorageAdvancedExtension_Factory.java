/*
 * Builds LocalStorageAdvancedExtension for Dagger from one provider of its Dependencies holder;
 * each get() fetches a Dependencies and passes it to newInstance.
 */
package com.solletix.core.library.webviewadvancedextensions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LocalStorageAdvancedExtension from its providers on every get().
 */
public final class LocalStorageAdvancedExtension_Factory implements Factory<LocalStorageAdvancedExtension> {
  private final Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider;

  public LocalStorageAdvancedExtension_Factory(Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public LocalStorageAdvancedExtension get() {
    // Gives a new extension per call, and the Dependencies it gets is fresh or shared as its
    // provider decides.
    return newInstance(dependenciesProvider.get());
  }

  public static LocalStorageAdvancedExtension_Factory create(Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider) {
    return new LocalStorageAdvancedExtension_Factory(dependenciesProvider);
  }

  /**
   * Calls the constructor directly, for code that already holds a Dependencies.
   */
  public static LocalStorageAdvancedExtension newInstance(LocalStorageAdvancedExtension.Dependencies dependencies) {
    return new LocalStorageAdvancedExtension(dependencies);
  }
}
