/*
 * Turns sixteen providers into one CheckoutOverviewViewModel.Dependencies. The constructor and the
 * static create only keep the providers. Each get() asks every provider for a value and passes the
 * values by position to the Dependencies constructor. Nothing is cached here, so each get() yields
 * a new Dependencies object; whether the values inside it are shared depends on how the providers
 * themselves are bound. The field order, the constructor order and the argument order in get()
 * line up and must keep doing so when a dependency is added or removed.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutOverviewViewModel.Dependencies from its providers, in constructor order.
 */
public final class CheckoutOverviewViewModel_Dependencies_Factory implements Factory<CheckoutOverviewViewModel.Dependencies> {
  /**
   * Each field holds a Provider rather than a value, so the dependency behind it is fetched on
   * every get() and not when the factory is made.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ImageService> imageServiceProvider;

  /**
   * Yields a whole CheckoutCouponsViewModel.Dependencies, so each get() here also asks for the
   * dependencies of the coupons view model nested inside the overview's.
   */
  private final Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  /**
   * Nothing here ties this Scheduler to a thread or qualifier; the code that supplies this
   * provider decides which scheduler arrives.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;

  /**
   * Differs from ssoMethodExtensionManagerProvider only in the ExtensionManager's type arguments,
   * which are erased at run time; only the generic types keep the two providers apart.
   */
  private final Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressFormExtensionManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<IStoreRepository> storeRepositoryProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoMethodExtensionManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value yet, so creating the factory
   * resolves no dependency.
   */
  public CheckoutOverviewViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ApiService> apiServiceProvider, Provider<ImageService> imageServiceProvider, Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider, Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressFormExtensionManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<IStoreRepository> storeRepositoryProvider, Provider<Database> databaseProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoMethodExtensionManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.couponsDependenciesProvider = couponsDependenciesProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.checkoutCompletionPreferencesProvider = checkoutCompletionPreferencesProvider;
    this.addressFormExtensionManagerProvider = addressFormExtensionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.ssoMethodExtensionManagerProvider = ssoMethodExtensionManagerProvider;
  }

  @Override
  public CheckoutOverviewViewModel.Dependencies get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one
    // throws, the later ones are not asked and no Dependencies is returned. Position alone maps
    // each value to its constructor parameter.
    return new CheckoutOverviewViewModel.Dependencies(resourcesProvider.get(), nativeCheckoutAnalyticsProvider.get(), storeConfigurationProvider.get(), apiServiceProvider.get(), imageServiceProvider.get(), couponsDependenciesProvider.get(), sessionControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), checkoutCompletionPreferencesProvider.get(), addressFormExtensionManagerProvider.get(), accountManagerProvider.get(), storeRepositoryProvider.get(), databaseProvider.get(), storefrontApiControllerProvider.get(), ssoMethodExtensionManagerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and forwards them unchanged.
   */
  public static CheckoutOverviewViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ApiService> apiServiceProvider, Provider<ImageService> imageServiceProvider, Provider<CheckoutCouponsViewModel.Dependencies> couponsDependenciesProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider, Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> addressFormExtensionManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<IStoreRepository> storeRepositoryProvider, Provider<Database> databaseProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> ssoMethodExtensionManagerProvider) {
    return new CheckoutOverviewViewModel_Dependencies_Factory(resourcesProvider, nativeCheckoutAnalyticsProvider, storeConfigurationProvider, apiServiceProvider, imageServiceProvider, couponsDependenciesProvider, sessionControllerProvider, mainThreadProvider, crashReporterProvider, checkoutCompletionPreferencesProvider, addressFormExtensionManagerProvider, accountManagerProvider, storeRepositoryProvider, databaseProvider, storefrontApiControllerProvider, ssoMethodExtensionManagerProvider);
  }
}
