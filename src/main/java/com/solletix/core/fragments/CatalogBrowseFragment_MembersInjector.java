/*
 * Sets the three injectable fields of an existing CatalogBrowseFragment from providers stored at
 * construction. injectMembers hands the view model dependencies provider over unresolved, but
 * resolves the theming engine and preferences with get() at the time of each call. Each static
 * inject method writes one field directly, so it can also be used alone.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CatalogBrowseFragment that already exists.
 */
public final class CatalogBrowseFragment_MembersInjector implements MembersInjector<CatalogBrowseFragment> {
  /**
   * Kept as a provider and passed on as one, so the fragment decides when dependencies are
   * obtained.
   */
  private final Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Providers are stored as given; a null one fails only when injectMembers uses it.
   */
  public CatalogBrowseFragment_MembersInjector(Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<Preferences> preferencesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<CatalogBrowseFragment> create(Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProviderProvider, Provider<ThemingEngine> themingEngineProvider, Provider<Preferences> preferencesProvider) {
    return new CatalogBrowseFragment_MembersInjector(viewModelDependenciesProviderProvider, themingEngineProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CatalogBrowseFragment instance) {
    // Passes the provider itself; nothing for the view model is built during injection.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    // Resolved on every call, so injecting again replaces both references with whatever the
    // providers return then.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelDependenciesProvider(CatalogBrowseFragment instance, Provider<CatalogBrowseViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectThemingEngine(CatalogBrowseFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectPreferences(CatalogBrowseFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
