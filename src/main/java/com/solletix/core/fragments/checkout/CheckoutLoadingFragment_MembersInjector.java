/*
 * Sets the one injected field of an existing CheckoutLoadingFragment. A Resources value is taken
 * from the provider each time injectMembers runs. The static injectResources writes the
 * package-visible field directly and works without an injector instance.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable field of a CheckoutLoadingFragment that already exists: the project
 * resources its texts are read from.
 */
public final class CheckoutLoadingFragment_MembersInjector implements MembersInjector<CheckoutLoadingFragment> {
  private final Provider<Resources> resourcesProvider;

  public CheckoutLoadingFragment_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CheckoutLoadingFragment> create(Provider<Resources> resourcesProvider) {
    return new CheckoutLoadingFragment_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(CheckoutLoadingFragment instance) {
    // A second call overwrites the field with whatever the provider returns then.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(CheckoutLoadingFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
