/*
 * Sets the view model field of an existing ConfirmationDialogFragment: injectMembers resolves the
 * provider with get() on each call and hands the result to injectViewModel. That method assigns
 * the field directly, so the field must stay visible in this package and must not be final.
 */
package com.solletix.core.fragments;

import com.solletix.core.viewmodels.ConfirmationDialogViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfirmationDialogFragment_MembersInjector implements MembersInjector<ConfirmationDialogFragment> {
  private final Provider<ConfirmationDialogViewModel> viewModelProvider;

  public ConfirmationDialogFragment_MembersInjector(
      Provider<ConfirmationDialogViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmationDialogFragment> create(
      Provider<ConfirmationDialogViewModel> viewModelProvider) {
    return new ConfirmationDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmationDialogFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmationDialogFragment instance,
      ConfirmationDialogViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
