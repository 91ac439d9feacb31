/*
 * Fills a BarcodeScannerFragment's two injectable fields, one from a provider of the view model
 * provider and one from a resources provider. The static inject methods can also set each field on
 * its own.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a BarcodeScannerFragment that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class BarcodeScannerFragment_MembersInjector implements MembersInjector<BarcodeScannerFragment> {
  /**
   * A provider of providers: injectMembers unwraps one level, so the fragment receives a
   * Provider<BarcodeScannerViewModel> it can call later.
   */
  private final Provider<Provider<BarcodeScannerViewModel>> viewModelProviderProvider;

  private final Provider<Resources> resourcesProvider;

  public BarcodeScannerFragment_MembersInjector(Provider<Provider<BarcodeScannerViewModel>> viewModelProviderProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(Provider<Provider<BarcodeScannerViewModel>> viewModelProviderProvider, Provider<Resources> resourcesProvider) {
    return new BarcodeScannerFragment_MembersInjector(viewModelProviderProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // viewModelProvider is set first, then resources; each outer get() runs once per call.
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Direct field write, used by injectMembers and usable alone.
   */
  public static void injectViewModelProvider(BarcodeScannerFragment instance, Provider<BarcodeScannerViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectResources(BarcodeScannerFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
