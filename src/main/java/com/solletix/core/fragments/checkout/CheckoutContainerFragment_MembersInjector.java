/*
 * Sets the two injected fields of an existing CheckoutContainerFragment. injectMembers takes one
 * Resources value from its provider on each call. It hands the dependencies provider over
 * unchanged, so the fragment calls get in onCreate and each view model receives the Dependencies
 * current at that time. The static inject methods write the package-visible fields directly, which
 * is why this class shares the fragment's package, and each can be called on its own.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutContainerFragment that already exists: the provider of
 * its view model's dependencies (stored itself rather than one value) and the resources.
 */
public final class CheckoutContainerFragment_MembersInjector implements MembersInjector<CheckoutContainerFragment> {
  private final Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public CheckoutContainerFragment_MembersInjector(
      Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutContainerFragment> create(
      Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<Resources> resourcesProvider) {
    return new CheckoutContainerFragment_MembersInjector(viewModelDependenciesProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutContainerFragment instance) {
    // No get here: the provider itself becomes the field's value.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    // One value per injectMembers call. Whether it is a shared instance depends on how Resources
    // is bound.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectViewModelDependenciesProvider(CheckoutContainerFragment instance,
      Provider<CheckoutContainerViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectResources(CheckoutContainerFragment instance,
      Resources resources) {
    instance.resources = resources;
  }
}
