/*
 * Each get() asks all eight providers for a value, left to right in field order, and passes the
 * values by position to the Dependencies constructor. The order here must therefore match that
 * constructor's parameter list. Nothing is cached, so every get() returns a new Dependencies. The
 * constructor and create only keep the providers and resolve nothing.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutSelectMethodViewModel.Dependencies from its providers, in constructor order.
 */
public final class CheckoutSelectMethodViewModel_Dependencies_Factory implements Factory<CheckoutSelectMethodViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public CheckoutSelectMethodViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
  }

  @Override
  public CheckoutSelectMethodViewModel.Dependencies get() {
    // If any provider throws, the later ones are not asked and no Dependencies is built;
    // analyticsTracker and imageService are resolved here like the rest.
    return new CheckoutSelectMethodViewModel.Dependencies(resourcesProvider.get(), analyticsTrackerProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), sessionControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), nativeCheckoutAnalyticsProvider.get());
  }

  /**
   * Takes the providers in the same parameter order as the constructor and forwards them
   * unchanged.
   */
  public static CheckoutSelectMethodViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider) {
    return new CheckoutSelectMethodViewModel_Dependencies_Factory(resourcesProvider, analyticsTrackerProvider, storeConfigurationProvider, imageServiceProvider, sessionControllerProvider, mainThreadProvider, crashReporterProvider, nativeCheckoutAnalyticsProvider);
  }
}
