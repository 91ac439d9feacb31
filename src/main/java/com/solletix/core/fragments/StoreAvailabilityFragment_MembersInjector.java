/*
 * Injects the two fields of a StoreAvailabilityFragment. The dependencies arrive as a provider of
 * a provider: injectMembers calls the outer one and stores the inner provider, and the fragment
 * calls the inner provider's get itself when it builds its view model in onCreate. The store theme
 * is resolved and stored at once.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a StoreAvailabilityFragment. The dependencies are handed over as a provider.
 */
public final class StoreAvailabilityFragment_MembersInjector implements MembersInjector<StoreAvailabilityFragment> {
  /**
   * The outer get runs once per injection and yields the provider that the fragment keeps.
   */
  private final Provider<Provider<StoreAvailabilityViewModel.Dependencies>> viewModelDependenciesProviderProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public StoreAvailabilityFragment_MembersInjector(Provider<Provider<StoreAvailabilityViewModel.Dependencies>> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<StoreAvailabilityFragment> create(Provider<Provider<StoreAvailabilityViewModel.Dependencies>> viewModelDependenciesProviderProvider, Provider<StoreTheme> storeThemeProvider) {
    return new StoreAvailabilityFragment_MembersInjector(viewModelDependenciesProviderProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(StoreAvailabilityFragment instance) {
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must stay reachable from this package and
   * must not be final.
   */
  public static void injectViewModelDependenciesProvider(StoreAvailabilityFragment instance, Provider<StoreAvailabilityViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectStoreTheme(StoreAvailabilityFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
