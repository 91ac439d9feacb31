/*
 * Supplies BuyProductViewModel.Factory instances to Dagger by holding one Provider for each of
 * that factory's five constructor dependencies. Neither the constructor nor the static create()
 * calls any provider. Each get() resolves all five and builds a new BuyProductViewModel.Factory
 * from the results, so resolution happens on demand and once per call. The per-screen inputs
 * (product stream, purchase context, configurator and state streams) are not handled here; they go
 * to the built factory's own create() method.
 */
package com.solletix.core.viewmodels.detail;

import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyProductViewModel_Factory_Factory implements Factory<BuyProductViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ProductConfigurationButtonViewModel.Factory> buttonViewModelFactoryProvider;

  /**
   * The provider is typed on the full generic ExtensionManager, so only a binding for this exact
   * type parameterization satisfies it.
   */
  private final Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Stores the providers without calling them, so a dependency that cannot be built only fails
   * once get() is called.
   */
  public BuyProductViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ProductConfigurationButtonViewModel.Factory> buttonViewModelFactoryProvider,
      Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.buttonViewModelFactoryProvider = buttonViewModelFactoryProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public BuyProductViewModel.Factory get() {
    // Arguments follow the BuyProductViewModel.Factory constructor order (resources, storefront
    // controller, button factory, extension manager, store configuration); every type differs, so
    // a mismatch would not compile.
    return new BuyProductViewModel.Factory(resourcesProvider.get(), storefrontApiControllerProvider.get(), buttonViewModelFactoryProvider.get(), extensionManagerProvider.get(), storeConfigurationProvider.get());
  }

  public static Factory<BuyProductViewModel.Factory> create(
      Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<ProductConfigurationButtonViewModel.Factory> buttonViewModelFactoryProvider,
      Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    // Wraps the providers directly, with no caching or scoping added, so each get() on the result
    // builds a new factory.
    return new BuyProductViewModel_Factory_Factory(resourcesProvider, storefrontApiControllerProvider, buttonViewModelFactoryProvider, extensionManagerProvider, storeConfigurationProvider);
  }
}
