/*
 * get() reads each of its eight stored providers once per call and passes the results, in the
 * Dependencies constructor's order, to a new instance. Nothing is cached between calls. The
 * constructor only stores the providers and create() only forwards to it, so no dependency is
 * resolved before get().
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutContainerViewModel.Dependencies from the resources, the session controller, the cart coordinator factory, the native checkout analytics, the storefront controller, the account manager, the main-thread scheduler and the crash reporter, in constructor order.
 */
public final class CheckoutContainerViewModel_Dependencies_Factory implements Factory<CheckoutContainerViewModel.Dependencies> {
  /**
   * Each field is set once in the constructor and read only by get().
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  /**
   * Supplies the cart coordinator factory, from which the container creates the default cart it
   * clears after a successful checkout.
   */
  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Feeds the parameter the Dependencies constructor marks with the "mainThread" name. Which
   * scheduler arrives is decided by the binding, not here.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Keeps the providers uncalled, so building the factory resolves no dependency.
   */
  public CheckoutContainerViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Called each time Dependencies are needed, and returns a new instance every call.
   */
  @Override
  public CheckoutContainerViewModel.Dependencies get() {
    // Arguments follow the constructor order, from the resources provider first to the crash
    // reporter last.
    return new CheckoutContainerViewModel.Dependencies(resourcesProvider.get(), sessionControllerProvider.get(), cartCoordinatorFactoryProvider.get(), nativeCheckoutAnalyticsProvider.get(), storefrontApiControllerProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static twin of the constructor, with the same eight parameters in the same order.
   */
  public static CheckoutContainerViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider) {
    return new CheckoutContainerViewModel_Dependencies_Factory(resourcesProvider, sessionControllerProvider, cartCoordinatorFactoryProvider, nativeCheckoutAnalyticsProvider, storefrontApiControllerProvider, accountManagerProvider, mainThreadProvider, crashReporterProvider);
  }
}
