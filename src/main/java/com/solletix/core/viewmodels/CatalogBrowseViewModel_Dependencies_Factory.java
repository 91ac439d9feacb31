/*
 * Builds the dependency bundle of the catalog browse view model for Dagger. The six providers are
 * kept as given, and each get() asks every one of them once and passes the results by position to
 * the Dependencies constructor. create() is a static shortcut to the constructor, taking the same
 * providers in the same order.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CatalogBrowseViewModel.Dependencies from its dependencies, in constructor order; unscoped.
 */
public final class CatalogBrowseViewModel_Dependencies_Factory implements Factory<CatalogBrowseViewModel.Dependencies> {
  /**
   * The six providers are stored unresolved, so nothing is asked for until get(). They are
   * declared in the same order as the parameters of the Dependencies constructor.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<CatalogMenuController> menuControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public CatalogBrowseViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<CatalogMenuController> menuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.liveSpecFactoryProvider = liveSpecFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public CatalogBrowseViewModel.Dependencies get() {
    // The arguments are positional, so this order must follow the Dependencies constructor. The
    // providers are asked left to right on every call, and nothing from an earlier call is reused.
    return new CatalogBrowseViewModel.Dependencies(resourcesProvider.get(), menuControllerProvider.get(), analyticsTrackerProvider.get(), liveSpecFactoryProvider.get(), storeThemeProvider.get(), storeConfigurationProvider.get());
  }

  public static CatalogBrowseViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<CatalogMenuController> menuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<LiveCatalogBrowseSpec.Factory> liveSpecFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new CatalogBrowseViewModel_Dependencies_Factory(resourcesProvider, menuControllerProvider, analyticsTrackerProvider, liveSpecFactoryProvider, storeThemeProvider, storeConfigurationProvider);
  }
}
