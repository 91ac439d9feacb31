/*
 * Builds StoreLocatorViewModel.Dependencies from eight injected providers. The providers are
 * stored once, through either the public constructor or the static create method, and each call to
 * get builds a fresh Dependencies object. Seven providers are resolved at that moment. The search
 * view model dependencies provider is handed over unresolved, so the Dependencies object decides
 * when, and how often, to obtain that value.
 */
package com.solletix.core.viewmodels.navigation;

import android.content.Context;

import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreLocatorViewModel_Dependencies_Factory implements Factory<StoreLocatorViewModel.Dependencies> {
  /**
   * Each field holds a provider rather than a value, so nothing is looked up until get is called.
   */
  private final Provider<Context> contextProvider;

  /**
   * Unlike the other providers, this one is never called here: get passes the provider itself on.
   */
  private final Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider;

  private final Provider<IStoreRepository> storeRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public StoreLocatorViewModel_Dependencies_Factory(Provider<Context> contextProvider,
      Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Preferences> preferencesProvider, Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    this.contextProvider = contextProvider;
    this.searchViewModelDependenciesProvider = searchViewModelDependenciesProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  @Override
  public StoreLocatorViewModel.Dependencies get() {
    return new StoreLocatorViewModel.Dependencies(contextProvider.get(), searchViewModelDependenciesProvider, storeRepositoryProvider.get(), storeConfigurationProvider.get(), storefrontApiControllerProvider.get(), preferencesProvider.get(), resourcesProvider.get(), storeThemeProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor. It returns the factory typed as
   * Factory, so callers depend only on the interface.
   */
  public static Factory<StoreLocatorViewModel.Dependencies> create(
      Provider<Context> contextProvider,
      Provider<StoreSearchViewModel.Dependencies> searchViewModelDependenciesProvider,
      Provider<IStoreRepository> storeRepositoryProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<Preferences> preferencesProvider, Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    return new StoreLocatorViewModel_Dependencies_Factory(contextProvider, searchViewModelDependenciesProvider, storeRepositoryProvider, storeConfigurationProvider, storefrontApiControllerProvider, preferencesProvider, resourcesProvider, storeThemeProvider);
  }
}
