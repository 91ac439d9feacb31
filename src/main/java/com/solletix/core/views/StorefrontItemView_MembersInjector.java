/*
 * Sets a StorefrontItemView's resources and storefront controller by writing its fields directly.
 * injectMembers takes one value from each provider and assigns resources first. The static methods
 * assign a single field.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing StorefrontItemView. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class StorefrontItemView_MembersInjector implements MembersInjector<StorefrontItemView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Holds providers, not values, so each injectMembers call asks them again.
   */
  public StorefrontItemView_MembersInjector(Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<StorefrontItemView> create(Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new StorefrontItemView_MembersInjector(resourcesProvider, storefrontApiControllerProvider);
  }

  /**
   * bindViewModel reads both fields, so this must run before the first bind. The view requests
   * injection in its init block.
   */
  @Override
  public void injectMembers(StorefrontItemView instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectResources(StorefrontItemView instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * This controller's currentStorefront alone decides a row's in-use note.
   */
  public static void injectStorefrontApiController(StorefrontItemView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
