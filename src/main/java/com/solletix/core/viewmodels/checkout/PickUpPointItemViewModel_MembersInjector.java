/*
 * Fills the two injectable fields of a PickUpPointItemViewModel that already exists, taking values
 * from the providers it received at construction. injectMembers asks each provider for a value at
 * the moment of the call and writes it into the view model's internal field. The two static inject
 * methods set a single field from a value the caller already holds.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StorefrontApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a PickUpPointItemViewModel that already exists: the countries
 * controller and the storefront controller.
 */
public final class PickUpPointItemViewModel_MembersInjector implements MembersInjector<PickUpPointItemViewModel> {
  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public PickUpPointItemViewModel_MembersInjector(
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  /**
   * Only forwards to the constructor, keeping the same order of providers.
   */
  public static MembersInjector<PickUpPointItemViewModel> create(
      Provider<CountriesApiController> countriesApiControllerProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new PickUpPointItemViewModel_MembersInjector(countriesApiControllerProvider, storefrontApiControllerProvider);
  }

  /**
   * The countries controller is set before the storefront controller. Each call runs get() on both
   * providers again, so an unscoped provider can give each view model its own instance.
   */
  @Override
  public void injectMembers(PickUpPointItemViewModel instance) {
    injectCountriesApiController(instance, countriesApiControllerProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
  }

  /**
   * Writes the field directly and calls no provider. Nothing here checks the argument, so whatever
   * is passed becomes the field's value.
   */
  public static void injectCountriesApiController(PickUpPointItemViewModel instance,
      CountriesApiController countriesApiController) {
    instance.countriesApiController = countriesApiController;
  }

  public static void injectStorefrontApiController(PickUpPointItemViewModel instance,
      StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }
}
