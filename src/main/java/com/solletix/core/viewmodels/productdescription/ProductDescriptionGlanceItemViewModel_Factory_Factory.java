/*
 * Builds a ProductDescriptionGlanceItemViewModel.Factory from eight providers. The constructor and
 * the static create only store them, and each get() reads every provider once and passes the
 * values to the Factory constructor in its parameter order, so two get() calls give two Factory
 * objects, each with its own set of values.
 */
package com.solletix.core.viewmodels.productdescription;

import android.content.Context;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProductDescriptionGlanceItemViewModel.Factory; every get() builds a new one.
 */
public final class ProductDescriptionGlanceItemViewModel_Factory_Factory implements Factory<ProductDescriptionGlanceItemViewModel.Factory> {
  /**
   * Supplies the Android Context handed to the Factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * This is a nested Factory type of CssThemingSubject, not the glance Factory itself; its value
   * is passed fifth.
   */
  private final Provider<CssThemingSubject.Factory> cssFactoryProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProductDescriptionGlanceItemViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<CssThemingSubject.Factory> cssFactoryProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.cssFactoryProvider = cssFactoryProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Each call builds a new Factory. Whether the values inside it are shared between calls depends
   * on the providers, since each provider's get() is called afresh.
   */
  @Override
  public ProductDescriptionGlanceItemViewModel.Factory get() {
    // The eight values are passed in constructor order, context first and crash reporter last. All
    // the types differ, so a reordering here would fail to compile rather than mix values up.
    return new ProductDescriptionGlanceItemViewModel.Factory(contextProvider.get(), themingEngineProvider.get(), storeConfigurationProvider.get(), resourcesProvider.get(), cssFactoryProvider.get(), extensionProviderProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  /**
   * Same as the constructor; no provider is read.
   */
  public static ProductDescriptionGlanceItemViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<CssThemingSubject.Factory> cssFactoryProvider,
      Provider<ExtensionProvider> extensionProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ProductDescriptionGlanceItemViewModel_Factory_Factory(contextProvider, themingEngineProvider, storeConfigurationProvider, resourcesProvider, cssFactoryProvider, extensionProviderProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
