/*
 * Assigns the five dependencies of a HorizontalProductListView from providers supplied when the
 * injector is created. injectMembers asks each provider for one value and passes it to a static
 * setter that writes the view's field directly; the setters are also public on their own, so one
 * field can be set without the others.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.ProductCardItemViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a HorizontalProductListView that already exists.
 */
public final class HorizontalProductListView_MembersInjector implements MembersInjector<HorizontalProductListView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ProductCardItemViewModel.Factory> vmFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Providers are stored unresolved; each injectMembers call resolves them again.
   */
  public HorizontalProductListView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ProductCardItemViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<HorizontalProductListView> create(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ProductCardItemViewModel.Factory> vmFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HorizontalProductListView_MembersInjector(themingEngineProvider, resourcesProvider, storefrontApiControllerProvider, vmFactoryProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(HorizontalProductListView instance) {
    // Order follows the field declarations: theming engine, resources, storefront controller, card
    // view model factory, analytics tracker; none of the setters reads another field.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Each setter writes a Kotlin lateinit field directly; Kotlin gives that field its setter's
   * visibility, so the view's properties must keep a setter this package can reach, and the write
   * marks the property as initialized.
   */
  public static void injectThemingEngine(HorizontalProductListView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(HorizontalProductListView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStorefrontApiController(HorizontalProductListView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectVmFactory(HorizontalProductListView instance, ProductCardItemViewModel.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnalyticsTracker(HorizontalProductListView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
