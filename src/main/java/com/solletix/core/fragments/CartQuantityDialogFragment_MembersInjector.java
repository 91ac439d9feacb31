/*
 * Dagger members injector for CartQuantityDialogFragment that sets its one injected field, the
 * view model factory. create wraps the provider, and injectMembers assigns a freshly fetched value
 * through the static helper.
 */
package com.solletix.core.fragments;

import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartQuantityDialogFragment_MembersInjector implements MembersInjector<CartQuantityDialogFragment> {
  private final Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider;

  public CartQuantityDialogFragment_MembersInjector(
      Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartQuantityDialogFragment> create(
      Provider<CartQuantityDialogViewModel.Factory> viewModelFactoryProvider) {
    return new CartQuantityDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartQuantityDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so the field must remain visible within this package.
  public static void injectViewModelFactory(CartQuantityDialogFragment instance,
      CartQuantityDialogViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
