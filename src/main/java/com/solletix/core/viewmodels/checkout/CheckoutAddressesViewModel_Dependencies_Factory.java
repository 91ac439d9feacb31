/*
 * Each get() call asks every one of the eight providers for a value and passes them positionally
 * to a new Dependencies. The instance handed out is therefore built fresh per call, while what
 * each provider returns depends on its binding. The static create() only forwards to the
 * constructor.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutAddressesViewModel.Dependencies from its providers, in constructor order.
 */
public final class CheckoutAddressesViewModel_Dependencies_Factory implements Factory<CheckoutAddressesViewModel.Dependencies> {
  /**
   * One provider per Dependencies parameter, each held unchanged from construction and read only
   * in get().
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Must supply the scheduler bound under the "mainThread" name. The factory itself does not check
   * which scheduler it receives.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  /**
   * Keeps both type arguments of the extension manager, matching the Dependencies parameter
   * exactly.
   */
  private final Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public CheckoutAddressesViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.extensionManagerProvider = extensionManagerProvider;
  }

  /**
   * Fulfils the Factory contract, and no instance is cached here.
   */
  @Override
  public CheckoutAddressesViewModel.Dependencies get() {
    // Argument order follows the Dependencies constructor: resources, session controller, store
    // configuration, account manager, crash reporter, main thread, analytics, extension manager.
    return new CheckoutAddressesViewModel.Dependencies(resourcesProvider.get(), sessionControllerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get(), crashReporterProvider.get(), mainThreadProvider.get(), nativeCheckoutAnalyticsProvider.get(), extensionManagerProvider.get());
  }

  /**
   * Same parameters in the same order as the constructor, which it calls directly.
   */
  public static CheckoutAddressesViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider, Provider<CrashReporter> crashReporterProvider, Provider<Scheduler> mainThreadProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider) {
    return new CheckoutAddressesViewModel_Dependencies_Factory(resourcesProvider, sessionControllerProvider, storeConfigurationProvider, accountManagerProvider, crashReporterProvider, mainThreadProvider, nativeCheckoutAnalyticsProvider, extensionManagerProvider);
  }
}
