package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new CategoryNavigationTreeViewModel on every get(), from the catalog menu controller, the analytics tracker, the resources and the crash reporter, in constructor order.
 */
public final class CategoryNavigationTreeViewModel_Factory implements Factory<CategoryNavigationTreeViewModel> {
  private final Provider<CatalogMenuController> catalogMenuControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public CategoryNavigationTreeViewModel_Factory(Provider<CatalogMenuController> catalogMenuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider, Provider<CrashReporter> crashReporterProvider) {
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CategoryNavigationTreeViewModel get() {
    return new CategoryNavigationTreeViewModel(catalogMenuControllerProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get(), crashReporterProvider.get());
  }

  public static CategoryNavigationTreeViewModel_Factory create(Provider<CatalogMenuController> catalogMenuControllerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider, Provider<CrashReporter> crashReporterProvider) {
    return new CategoryNavigationTreeViewModel_Factory(catalogMenuControllerProvider, analyticsTrackerProvider, resourcesProvider, crashReporterProvider);
  }
}
