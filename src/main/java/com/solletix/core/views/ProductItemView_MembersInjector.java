/*
 * Assigns the five injected fields of an existing ProductItemView, each from its own provider.
 * bindViewModel reads the performance tracker and the theming engine, so injection must finish
 * before the first bind.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductItemView that already exists.
 */
public final class ProductItemView_MembersInjector implements MembersInjector<ProductItemView> {
  /**
   * Providers are kept rather than instances, so each injectMembers call asks every provider
   * again.
   */
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * The argument order matches the field order, and create passes the arguments in the same order.
   */
  public ProductItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Resources> resourcesProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  public static MembersInjector<ProductItemView> create(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Resources> resourcesProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new ProductItemView_MembersInjector(themingEngineProvider, extensionProviderProvider, storefrontApiControllerProvider, resourcesProvider, performanceTrackerProvider);
  }

  @Override
  public void injectMembers(ProductItemView instance) {
    // The five fields are set in the order the view declares them. No setter reads another field,
    // so the order does not change the result.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
  }

  /**
   * Each static setter writes one field directly. A Kotlin lateinit field has the visibility of
   * its setter, here public, so Java can assign it.
   */
  public static void injectThemingEngine(ProductItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionProvider(ProductItemView instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectStorefrontApiController(ProductItemView instance, StorefrontApiController storefrontApiController) {
    instance.storefrontApiController = storefrontApiController;
  }

  public static void injectResources(ProductItemView instance, Resources resources) {
    instance.resources = resources;
  }

  /**
   * This tracker creates the image trace in each bindViewModel call.
   */
  public static void injectPerformanceTracker(ProductItemView instance, PerformanceTracker performanceTracker) {
    instance.performanceTracker = performanceTracker;
  }
}
