/*
 * Implements Dagger's MembersInjector for the QR code fragment. It keeps two providers, and
 * injectMembers resolves the Resources provider but hands the view model dependencies provider
 * over unresolved.
 */
package com.solletix.core.fragments.storehub;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a StoreHubQrCodeFragment that already exists. The fields are
 * assigned directly, so they must stay visible to this class and must not be final.
 */
public final class StoreHubQrCodeFragment_MembersInjector implements MembersInjector<StoreHubQrCodeFragment> {
  private final Provider<Resources> hsResourcesProvider;

  private final Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider;

  public StoreHubQrCodeFragment_MembersInjector(Provider<Resources> hsResourcesProvider, Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider) {
    this.hsResourcesProvider = hsResourcesProvider;
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  /**
   * create only calls the constructor with the same two providers.
   */
  public static MembersInjector<StoreHubQrCodeFragment> create(Provider<Resources> hsResourcesProvider, Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider) {
    return new StoreHubQrCodeFragment_MembersInjector(hsResourcesProvider, viewModelDependenciesProvider);
  }

  @Override
  public void injectMembers(StoreHubQrCodeFragment instance) {
    // get() runs at each injection, so the fragment keeps the Resources object returned at that
    // moment.
    injectHsResources(instance, hsResourcesProvider.get());
    // Passed unresolved; the fragment itself calls get() on it in onCreate.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
  }

  public static void injectHsResources(StoreHubQrCodeFragment instance, Resources hsResources) {
    instance.hsResources = hsResources;
  }

  public static void injectViewModelDependenciesProvider(StoreHubQrCodeFragment instance, Provider<StoreHubQrCodeViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
