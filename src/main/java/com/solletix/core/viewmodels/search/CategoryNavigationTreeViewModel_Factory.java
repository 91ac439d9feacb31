/*
 * Supplies CategoryNavigationTreeViewModel instances to the dependency graph. The constructor and
 * create only store the three providers, and each get() resolves all of them at that moment and
 * passes the results to the view model constructor.
 */
package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CategoryNavigationTreeViewModel on every get(), from the catalog menu controller, the analytics tracker and the resources, in constructor order.
 */
public final class CategoryNavigationTreeViewModel_Factory implements Factory<CategoryNavigationTreeViewModel> {
  /**
   * Resolved on each get() as the first constructor argument; the view model asks it for the child
   * items of the root and of each tapped level.
   */
  private final Provider<CatalogMenuController> catalogMenuControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  public CategoryNavigationTreeViewModel_Factory(Provider<CatalogMenuController> catalogMenuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CategoryNavigationTreeViewModel get() {
    // Arguments are passed by position, so a reordered or extended view model constructor needs
    // the same change here.
    return new CategoryNavigationTreeViewModel(catalogMenuControllerProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get());
  }

  /**
   * Same as the constructor; no provider is called here.
   */
  public static CategoryNavigationTreeViewModel_Factory create(Provider<CatalogMenuController> catalogMenuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
    return new CategoryNavigationTreeViewModel_Factory(catalogMenuControllerProvider, analyticsTrackerProvider, resourcesProvider);
  }
}
