/*
 * Sets the five injected fields of a SearchFragment from Dagger providers, either together in
 * injectMembers or one field at a time through the static methods. Four of the providers are asked
 * for a value on each injectMembers call, and the view model provider is passed on as the object
 * itself. The injector keeps no state besides the providers.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.search.SearchViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a SearchFragment that already exists. The view model provider
 * itself is stored, so the fragment decides when a view model is made.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<SearchViewModel> viewModelProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  /**
   * Resources here is the com.solletix.core.library.resources type named in the imports, not
   * Android's Resources class.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * create passes the providers in this same order, starting with the store configuration.
   */
  public SearchFragment_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider, Provider<SearchViewModel> viewModelProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<StoreConfiguration> storeConfigurationProvider, Provider<SearchViewModel> viewModelProviderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider) {
    return new SearchFragment_MembersInjector(storeConfigurationProvider, viewModelProviderProvider, analyticsTrackerProvider, storeThemeProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each setter writes one field and reads none, so the order of these calls has no effect on
    // the result.
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectViewModelProvider(instance, viewModelProviderProvider);
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectStoreConfiguration(SearchFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectViewModelProvider(SearchFragment instance, Provider<SearchViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectAnalyticsTracker(SearchFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectStoreTheme(SearchFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  /**
   * The static setters assign SearchFragment's fields directly, so those fields can't be private
   * there; a single field can be set without building the injector.
   */
  public static void injectResources(SearchFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
