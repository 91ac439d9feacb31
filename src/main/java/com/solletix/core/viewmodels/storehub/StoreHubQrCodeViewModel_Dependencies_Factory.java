/*
 * Supplies the dependency holder of the store hub code view model: get() resolves the image
 * service, crash reporter and main-thread scheduler and bundles them. The view model asks the
 * image service for each code bitmap, reports failures to the reporter, and delivers bitmaps on
 * the scheduler.
 */
package com.solletix.core.viewmodels.storehub;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StoreHubQrCodeViewModel.Dependencies from the image service, the crash reporter and the main-thread scheduler, in constructor order.
 */
public final class StoreHubQrCodeViewModel_Dependencies_Factory implements Factory<StoreHubQrCodeViewModel.Dependencies> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public StoreHubQrCodeViewModel_Dependencies_Factory(Provider<ImageService> imageServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public StoreHubQrCodeViewModel.Dependencies get() {
    return new StoreHubQrCodeViewModel.Dependencies(imageServiceProvider.get(), crashReporterProvider.get(), mainThreadProvider.get());
  }

  public static StoreHubQrCodeViewModel_Dependencies_Factory create(Provider<ImageService> imageServiceProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider) {
    // Holds the three providers unresolved until get().
    return new StoreHubQrCodeViewModel_Dependencies_Factory(imageServiceProvider, crashReporterProvider, mainThreadProvider);
  }
}
