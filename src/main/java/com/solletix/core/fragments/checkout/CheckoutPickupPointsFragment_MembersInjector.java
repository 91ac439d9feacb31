/*
 * Sets the two injected properties of an existing CheckoutPickupPointsFragment. Both are lateinit,
 * so Kotlin exposes their backing fields with the property's visibility, and the static methods
 * here can assign them from Java. injectMembers passes the view model's dependencies provider on
 * unchanged, for the fragment to call get in onCreate, and takes one Resources value per call.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutPickupPointsFragment that already exists: the provider
 * of its view model's dependencies (stored itself rather than one value) and the resources.
 */
public final class CheckoutPickupPointsFragment_MembersInjector implements MembersInjector<CheckoutPickupPointsFragment> {
  private final Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public CheckoutPickupPointsFragment_MembersInjector(
      Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutPickupPointsFragment> create(
      Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<Resources> resourcesProvider) {
    return new CheckoutPickupPointsFragment_MembersInjector(viewModelDependenciesProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutPickupPointsFragment instance) {
    // Must run before onCreate reads the property; until then, reading a lateinit property throws
    // UninitializedPropertyAccessException.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    // A second injectMembers call replaces the value with whatever the provider returns then.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectViewModelDependenciesProvider(CheckoutPickupPointsFragment instance,
      Provider<PickUpPointsViewModel.Dependencies> viewModelDependenciesProvider) {
    // Writes the backing field of the lateinit property viewModelDependenciesProvider.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectResources(CheckoutPickupPointsFragment instance,
      Resources resources) {
    // The backing field keeps the name resources even though its getter is renamed to
    // getStoreResources.
    instance.resources = resources;
  }
}
