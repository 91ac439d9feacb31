/*
 * Sets the one injected field of an existing CheckoutCompletionFragment. injectMembers takes a
 * factory from its provider on each call. The static injectViewModelFactory writes the
 * package-visible field directly, which is why this class shares the fragment's package, and it
 * can also be called without an injector instance.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable field of a CheckoutCompletionFragment that already exists: its view model
 * factory.
 */
public final class CheckoutCompletionFragment_MembersInjector implements MembersInjector<CheckoutCompletionFragment> {
  private final Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider;

  public CheckoutCompletionFragment_MembersInjector(
      Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckoutCompletionFragment> create(
      Provider<CheckoutCompletionViewModel.Factory> viewModelFactoryProvider) {
    return new CheckoutCompletionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutCompletionFragment instance) {
    // Each call asks the provider again. Whether that yields the same factory depends on how it is
    // bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CheckoutCompletionFragment instance,
      CheckoutCompletionViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
