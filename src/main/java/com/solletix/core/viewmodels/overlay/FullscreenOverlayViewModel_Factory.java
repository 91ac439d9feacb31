/*
 * Builds a FullscreenOverlayViewModel from eight providers. The constructor and the static create
 * only store them, and each get() asks every provider once and passes the results to the view
 * model constructor in its parameter order. Nothing is read from a provider before get() runs.
 */
package com.solletix.core.viewmodels.overlay;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new FullscreenOverlayViewModel on every get(). The package name and the two schedulers come from named providers.
 */
public final class FullscreenOverlayViewModel_Factory implements Factory<FullscreenOverlayViewModel> {
  /**
   * Read once per get(); the view model uses it to look up its error text.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<String> packageNameProvider;

  /**
   * The two scheduler providers share a type, so only their position tells the computation one
   * from the main thread one.
   */
  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<BrandedMediaManager> brandedMediaManagerProvider;

  public FullscreenOverlayViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.packageNameProvider = packageNameProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.brandedMediaManagerProvider = brandedMediaManagerProvider;
  }

  /**
   * Each call makes a fresh view model, and that view model reads the clock when it is
   * constructed, so its minimum splash window counts from this call.
   */
  @Override
  public FullscreenOverlayViewModel get() {
    // Argument order must match the constructor: swapping the two Scheduler arguments would still
    // compile, but the loading delay timer would then run on the main thread scheduler and its
    // results would be delivered on the computation one.
    return new FullscreenOverlayViewModel(resourcesProvider.get(), packageNameProvider.get(), computationSchedulerProvider.get(), mainThreadSchedulerProvider.get(), accountManagerProvider.get(), crashReporterProvider.get(), storeThemeProvider.get(), brandedMediaManagerProvider.get());
  }

  public static FullscreenOverlayViewModel_Factory create(Provider<Resources> resourcesProvider,
      Provider<String> packageNameProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<BrandedMediaManager> brandedMediaManagerProvider) {
    // Same as calling the constructor; the providers are stored, not read.
    return new FullscreenOverlayViewModel_Factory(resourcesProvider, packageNameProvider, computationSchedulerProvider, mainThreadSchedulerProvider, accountManagerProvider, crashReporterProvider, storeThemeProvider, brandedMediaManagerProvider);
  }
}
