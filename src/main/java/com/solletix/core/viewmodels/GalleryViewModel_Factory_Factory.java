/*
 * Supplies GalleryViewModel.Factory to Dagger. Each Factory, and every GalleryViewModel it makes,
 * holds the provider of the item factory rather than an item factory itself.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.stores.StorefrontApiController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GalleryViewModel.Factory. The item factory is handed over as its provider.
 */
public final class GalleryViewModel_Factory_Factory implements Factory<GalleryViewModel.Factory> {
  private final Provider<GalleryItemViewModel.Factory> itemFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public GalleryViewModel_Factory_Factory(Provider<GalleryItemViewModel.Factory> itemFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.itemFactoryProvider = itemFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public GalleryViewModel.Factory get() {
    // Only the storefront controller is resolved here. The item factory is resolved later, once
    // for each product emitted by a gallery's items stream.
    return new GalleryViewModel.Factory(itemFactoryProvider, storefrontApiControllerProvider.get());
  }

  public static GalleryViewModel_Factory_Factory create(Provider<GalleryItemViewModel.Factory> itemFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new GalleryViewModel_Factory_Factory(itemFactoryProvider, storefrontApiControllerProvider);
  }
}
