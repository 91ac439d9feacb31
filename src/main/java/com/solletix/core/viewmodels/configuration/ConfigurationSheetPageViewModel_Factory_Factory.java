/*
 * Gives Dagger a way to build ConfigurationSheetPageViewModel.Factory. The constructor or create()
 * only stores the four providers. Each get() then resolves resources, the storefront controller
 * and the last-size storage at that moment and passes them in. The option factory provider is
 * passed unresolved, so a value is taken from it only when the page factory asks for one.
 */
package com.solletix.core.viewmodels.configuration;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ConfigurationSheetPageViewModel.Factory; every get() builds a new one. The
 * option factory provider is handed on as it is.
 */
public final class ConfigurationSheetPageViewModel_Factory_Factory implements Factory<ConfigurationSheetPageViewModel.Factory> {
  /**
   * Kept as a Provider rather than a value: get() passes it on without calling it.
   */
  private final Provider<ConfigurableItemOptionViewModel.Factory> optionViewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  public ConfigurationSheetPageViewModel_Factory_Factory(
      Provider<ConfigurableItemOptionViewModel.Factory> optionViewModelFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    this.optionViewModelFactoryProvider = optionViewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
  }

  @Override
  public ConfigurationSheetPageViewModel.Factory get() {
    // Argument order follows the page factory's constructor: option provider, resources,
    // storefront controller, last-size storage. Each call takes fresh results from the three
    // resolved providers.
    return new ConfigurationSheetPageViewModel.Factory(optionViewModelFactoryProvider, resourcesProvider.get(), storefrontApiControllerProvider.get(), lastSelectedSizeStorageProvider.get());
  }

  /**
   * Like the constructor, this calls none of the providers; they are first called in get().
   */
  public static ConfigurationSheetPageViewModel_Factory_Factory create(
      Provider<ConfigurableItemOptionViewModel.Factory> optionViewModelFactoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    return new ConfigurationSheetPageViewModel_Factory_Factory(optionViewModelFactoryProvider, resourcesProvider, storefrontApiControllerProvider, lastSelectedSizeStorageProvider);
  }
}
