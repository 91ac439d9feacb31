/*
 * Dagger members injector that sets a CartTotalsView's extension manager, resources and store
 * configuration. It stores one provider per field. injectMembers asks each provider for an
 * instance, in the order extension manager, resources, store configuration, and writes each one
 * through its static setter.
 */
package com.solletix.core.views;

import com.solletix.core.extensions.CartTotalsExtension;
import com.solletix.core.extensions.CartTotalsExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartTotalsView_MembersInjector implements MembersInjector<CartTotalsView> {
  private final Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public CartTotalsView_MembersInjector(
      Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    // Providers are only stored; nothing is fetched until injectMembers runs.
    this.extensionManagerProvider = extensionManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<CartTotalsView> create(
      Provider<ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>> extensionManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new CartTotalsView_MembersInjector(extensionManagerProvider, resourcesProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(CartTotalsView instance) {
    injectExtensionManager(instance, extensionManagerProvider.get());
    // The view renames the getter of its resources property so it does not clash with View's own
    // method, but this setter writes the property's backing field, which is the one the view
    // reads.
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectExtensionManager(CartTotalsView instance,
      ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension> extensionManager) {
    instance.extensionManager = extensionManager;
  }

  public static void injectResources(CartTotalsView instance, Resources resources) {
    // A Kotlin lateinit property exposes its backing field to Java with the setter's visibility,
    // which is what allows this direct assignment.
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(CartTotalsView instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
