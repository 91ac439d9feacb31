/*
 * Builds a ProductDescriptionStackViewModel.Factory from five providers. The constructor and the
 * static create only store them, and each get() reads each provider once and passes the values in
 * the Factory constructor's order. The extension manager read here is held by the Factory and
 * handed to every stack view model it creates, and each of those loads extensions into it at
 * construction.
 */
package com.solletix.core.viewmodels.productdescription;

import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.RelatedProductsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProductDescriptionStackViewModel.Factory; every get() builds a new one with a new extension manager.
 */
public final class ProductDescriptionStackViewModel_Factory_Factory implements Factory<ProductDescriptionStackViewModel.Factory> {
  /**
   * Supplies the default rows and turns extension row configurations into rows for every stack.
   */
  private final Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProviderProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Its value is reused by all stacks from one Factory, so how many managers exist depends on this
   * provider's scope, not on this class.
   */
  private final Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  public ProductDescriptionStackViewModel_Factory_Factory(Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<RelatedProductsRepository> relatedProductsRepositoryProvider) {
    this.defaultDescriptionItemProviderProvider = defaultDescriptionItemProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.relatedProductsRepositoryProvider = relatedProductsRepositoryProvider;
  }

  /**
   * Each call yields a separate Factory; two Factories share a manager only if the provider
   * returns the same one.
   */
  @Override
  public ProductDescriptionStackViewModel.Factory get() {
    // All five types differ, so a misordered argument here would not compile.
    return new ProductDescriptionStackViewModel.Factory(defaultDescriptionItemProviderProvider.get(), resourcesProvider.get(), extensionManagerProvider.get(), storefrontApiControllerProvider.get(), relatedProductsRepositoryProvider.get());
  }

  /**
   * Same as the constructor; nothing is read from the providers.
   */
  public static ProductDescriptionStackViewModel_Factory_Factory create(Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<RelatedProductsRepository> relatedProductsRepositoryProvider) {
    return new ProductDescriptionStackViewModel_Factory_Factory(defaultDescriptionItemProviderProvider, resourcesProvider, extensionManagerProvider, storefrontApiControllerProvider, relatedProductsRepositoryProvider);
  }
}
