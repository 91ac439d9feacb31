/*
 * Builds a PDVKeyActionButtonsViewModel.Factory from three providers. The constructor and the
 * static create only store them, and each get() reads every provider once and passes the values
 * positionally.
 */
package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for PDVKeyActionButtonsViewModel.Factory; every get() builds a new one.
 */
public final class PDVKeyActionButtonsViewModel_Factory_Factory implements Factory<PDVKeyActionButtonsViewModel.Factory> {
  /**
   * Its value becomes the configuration from which the button view models build their extension
   * manager.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  public PDVKeyActionButtonsViewModel_Factory_Factory(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionProvider> extensionProviderProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.extensionProviderProvider = extensionProviderProvider;
  }

  @Override
  public PDVKeyActionButtonsViewModel.Factory get() {
    // The order follows the Factory constructor: configuration, then resources, then extension
    // provider. The Factory then hands the same configuration and resources to every view model it
    // creates.
    return new PDVKeyActionButtonsViewModel.Factory(storeConfigurationProvider.get(), resourcesProvider.get(), extensionProviderProvider.get());
  }

  public static PDVKeyActionButtonsViewModel_Factory_Factory create(Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionProvider> extensionProviderProvider) {
    return new PDVKeyActionButtonsViewModel_Factory_Factory(storeConfigurationProvider, resourcesProvider, extensionProviderProvider);
  }
}
