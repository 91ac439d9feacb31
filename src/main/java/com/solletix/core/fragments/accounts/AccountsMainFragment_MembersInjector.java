/*
 * Stores five providers. Each injectMembers call resolves four of them with get() and writes the
 * results. The view model provider is written as it is, so the fragment's lazy viewModel builds
 * its view model only when first read.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing AccountsMainFragment. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class AccountsMainFragment_MembersInjector implements MembersInjector<AccountsMainFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AccountsMainViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AccountsMainFragment_MembersInjector(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountsMainViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<AccountsMainFragment> create(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AccountsMainViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreTheme> storeThemeProvider) {
    return new AccountsMainFragment_MembersInjector(resourcesProvider, themingEngineProvider, viewModelProvider, analyticsTrackerProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(AccountsMainFragment instance) {
    // The four get() calls run per injection. An instance injected twice holds whatever the
    // providers return on the second call, which is the same object only if the provider always
    // returns one.
    injectResources(instance, resourcesProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    // This passes the provider itself rather than a view model, and the fragment's lazy viewModel
    // reads it after injection in onCreate.
    injectViewModelProvider(instance, viewModelProvider);
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  /**
   * Each static method sets one field alone, so a caller can fill a single field without the
   * others.
   */
  public static void injectResources(AccountsMainFragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectThemingEngine(AccountsMainFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectViewModelProvider(AccountsMainFragment instance, Provider<AccountsMainViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectAnalyticsTracker(AccountsMainFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectStoreTheme(AccountsMainFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
