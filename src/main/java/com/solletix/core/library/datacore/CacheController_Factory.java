/*
 * Builds CacheController from five providers, drawn in constructor order on each get(): data core,
 * catalog menu controller, cart coordinator factory, HTTP client, crash reporter. Because get()
 * makes a new object each time, a clear requested on one instance is not seen by another unless
 * the component keeps a single instance.
 */
package com.solletix.core.library.datacore;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory that builds a new CacheController on every get().
 */
public final class CacheController_Factory implements Factory<CacheController> {
  private final Provider<DataCore> dataCoreProvider;

  private final Provider<CatalogMenuController> catalogMenuControllerProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  /**
   * The client whose HTTP cache, if it has one, the controller evicts when a clear is pending.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public CacheController_Factory(
      Provider<DataCore> dataCoreProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.dataCoreProvider = dataCoreProvider;
    this.catalogMenuControllerProvider = catalogMenuControllerProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CacheController get() {
    // The controller clears whichever data core this provider returns, so the clear reaches other
    // readers only if they share that instance.
    return new CacheController(dataCoreProvider.get(), catalogMenuControllerProvider.get(), cartCoordinatorFactoryProvider.get(), httpClientProvider.get(), crashReporterProvider.get());
  }

  public static CacheController_Factory create(
      Provider<DataCore> dataCoreProvider,
      Provider<CatalogMenuController> catalogMenuControllerProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CacheController_Factory(dataCoreProvider, catalogMenuControllerProvider, cartCoordinatorFactoryProvider, httpClientProvider, crashReporterProvider);
  }
}
