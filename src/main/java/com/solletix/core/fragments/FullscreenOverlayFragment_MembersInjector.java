/*
 * Gives an existing FullscreenOverlayFragment its view model provider. The injector holds a
 * provider of that provider. injectMembers calls get() on it once and stores the inner provider,
 * from which the fragment makes its view model in onCreate.
 */
package com.solletix.core.fragments;

import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the view model provider of a FullscreenOverlayFragment; every get() of it builds a new overlay view model.
 */
public final class FullscreenOverlayFragment_MembersInjector implements MembersInjector<FullscreenOverlayFragment> {
  private final Provider<Provider<FullscreenOverlayViewModel>> viewModelProviderProvider;

  public FullscreenOverlayFragment_MembersInjector(Provider<Provider<FullscreenOverlayViewModel>> viewModelProviderProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
  }

  public static MembersInjector<FullscreenOverlayFragment> create(Provider<Provider<FullscreenOverlayViewModel>> viewModelProviderProvider) {
    return new FullscreenOverlayFragment_MembersInjector(viewModelProviderProvider);
  }

  @Override
  public void injectMembers(FullscreenOverlayFragment instance) {
    injectViewModelProvider(instance, viewModelProviderProvider.get());
  }

  /**
   * Sets the field directly, for callers that already hold the provider.
   */
  public static void injectViewModelProvider(FullscreenOverlayFragment instance, Provider<FullscreenOverlayViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
