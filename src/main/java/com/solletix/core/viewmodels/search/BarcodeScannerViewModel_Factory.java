/*
 * Builds a BarcodeScannerViewModel from eight providers. The constructor and the static create
 * only store them, and each get() reads every provider once and passes the values in the view
 * model constructor's order. Each result is a separate view model with its own message, look-up
 * flag and navigation subjects, so one screen's scanning state does not carry over to the next.
 */
package com.solletix.core.viewmodels.search;

import android.content.Context;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds BarcodeScannerViewModel from its providers; unscoped.
 */
public final class BarcodeScannerViewModel_Factory implements Factory<BarcodeScannerViewModel> {
  private final Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  /**
   * The package name goes into the package URI of the app settings intent, and that page opens for
   * whichever package it names.
   */
  private final Provider<String> packageNameProvider;

  /**
   * Look-up results are observed on this scheduler before the message and navigation subjects are
   * updated.
   */
  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Each view model built here passes itself to open and release on this wrapper.
   */
  private final Provider<CameraWrapper> cameraWrapperProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public BarcodeScannerViewModel_Factory(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<String> packageNameProvider, Provider<Scheduler> mainThreadProvider, Provider<CameraWrapper> cameraWrapperProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.productSelectionRepositoryProvider = productSelectionRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.packageNameProvider = packageNameProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.cameraWrapperProvider = cameraWrapperProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public BarcodeScannerViewModel get() {
    // Each provider is called afresh per get(), so no view model is reused. Each type appears
    // once, so a misordered argument would not compile.
    return new BarcodeScannerViewModel(productSelectionRepositoryProvider.get(), crashReporterProvider.get(), resourcesProvider.get(), contextProvider.get(), packageNameProvider.get(), mainThreadProvider.get(), cameraWrapperProvider.get(), storefrontApiControllerProvider.get());
  }

  public static BarcodeScannerViewModel_Factory create(Provider<ProductSelectionRepository> productSelectionRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<String> packageNameProvider, Provider<Scheduler> mainThreadProvider, Provider<CameraWrapper> cameraWrapperProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new BarcodeScannerViewModel_Factory(productSelectionRepositoryProvider, crashReporterProvider, resourcesProvider, contextProvider, packageNameProvider, mainThreadProvider, cameraWrapperProvider, storefrontApiControllerProvider);
  }
}
