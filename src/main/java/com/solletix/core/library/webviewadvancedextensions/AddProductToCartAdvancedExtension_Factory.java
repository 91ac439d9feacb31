/*
 * Builds AddProductToCartAdvancedExtension for Dagger from a single provider of its Dependencies
 * holder; get() fetches one Dependencies per call and passes it to newInstance.
 */
package com.solletix.core.library.webviewadvancedextensions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AddProductToCartAdvancedExtension from its providers on every get().
 */
public final class AddProductToCartAdvancedExtension_Factory implements Factory<AddProductToCartAdvancedExtension> {
  private final Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider;

  public AddProductToCartAdvancedExtension_Factory(Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public AddProductToCartAdvancedExtension get() {
    // Each call yields a new extension, and its cart coordinator is created lazily on that
    // extension's own first add.
    return newInstance(dependenciesProvider.get());
  }

  public static AddProductToCartAdvancedExtension_Factory create(Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider) {
    return new AddProductToCartAdvancedExtension_Factory(dependenciesProvider);
  }

  /**
   * Calls the constructor directly, for code that already holds a Dependencies.
   */
  public static AddProductToCartAdvancedExtension newInstance(AddProductToCartAdvancedExtension.Dependencies dependencies) {
    return new AddProductToCartAdvancedExtension(dependencies);
  }
}
