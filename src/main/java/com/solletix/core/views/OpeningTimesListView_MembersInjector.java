/*
 * Assigns the Resources and StorefrontApiController taken from their providers to the matching
 * fields of an OpeningTimesListView that is already built. injectMembers calls the two static
 * injectors in turn, and each can also be called alone to set one field. The fields are written
 * directly, so they must be visible to this class and not final.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of an OpeningTimesListView that already exists.
 */
public final class OpeningTimesListView_MembersInjector implements MembersInjector<OpeningTimesListView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Keeps only the providers; no value is taken until injectMembers runs.
   */
  public OpeningTimesListView_MembersInjector(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  public static MembersInjector<OpeningTimesListView> create(Provider<Resources> resourcesProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new OpeningTimesListView_MembersInjector(resourcesProvider, storefrontApiControllerProvider);
  }

  @Override
  public void injectMembers(OpeningTimesListView instance) {
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  public static void injectResources(OpeningTimesListView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(OpeningTimesListView instance,
      StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
