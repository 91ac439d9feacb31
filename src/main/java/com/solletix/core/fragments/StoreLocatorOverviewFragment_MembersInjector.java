/*
 * Copies dependencies into a StoreLocatorOverviewFragment that already exists, from two providers
 * kept by the constructor or by create. injectMembers writes the view model dependencies field
 * with the provider object itself, so nothing is resolved until the fragment's lazy view model
 * calls get. The theme, by contrast, is resolved on every injectMembers call. Each static inject
 * method writes a single field and can be called on its own.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a StoreLocatorOverviewFragment that already exists: the provider
 * of its view model's dependencies (stored itself rather than one value) and the store theme.
 */
public final class StoreLocatorOverviewFragment_MembersInjector implements MembersInjector<StoreLocatorOverviewFragment> {
  /**
   * Handed over as is; nothing in this class calls get on it.
   */
  private final Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public StoreLocatorOverviewFragment_MembersInjector(
      Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<StoreTheme> storeThemeProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<StoreLocatorOverviewFragment> create(
      Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<StoreTheme> storeThemeProvider) {
    return new StoreLocatorOverviewFragment_MembersInjector(viewModelDependenciesProviderProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(StoreLocatorOverviewFragment instance) {
    // Passes the field itself, not a value taken from it.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    // get runs on each injection, so every injected fragment asks the provider for a theme of its
    // own.
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectViewModelDependenciesProvider(StoreLocatorOverviewFragment instance,
      Provider<StoreLocatorViewModel.Dependencies> viewModelDependenciesProvider) {
    // The Kotlin field is internal, which compiles to a public field, so Java can assign it
    // directly.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectStoreTheme(StoreLocatorOverviewFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
