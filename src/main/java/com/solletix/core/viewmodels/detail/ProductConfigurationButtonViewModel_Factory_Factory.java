/*
 * Lets Dagger build ProductConfigurationButtonViewModel.Factory by resolving the resources
 * provider on each get(). The factory's create() then pairs those resources with an item and a
 * compact flag for every button.
 */
package com.solletix.core.viewmodels.detail;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ProductConfigurationButtonViewModel.Factory; every get() builds a new one.
 */
public final class ProductConfigurationButtonViewModel_Factory_Factory implements Factory<ProductConfigurationButtonViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  public ProductConfigurationButtonViewModel_Factory_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ProductConfigurationButtonViewModel.Factory get() {
    // Resources are resolved here once per built factory and shared by every button it creates.
    return new ProductConfigurationButtonViewModel.Factory(resourcesProvider.get());
  }

  public static ProductConfigurationButtonViewModel_Factory_Factory create(Provider<Resources> resourcesProvider) {
    return new ProductConfigurationButtonViewModel_Factory_Factory(resourcesProvider);
  }
}
