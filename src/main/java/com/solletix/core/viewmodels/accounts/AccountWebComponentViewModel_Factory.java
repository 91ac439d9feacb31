/*
 * Supplies AccountWebComponentViewModel for injection. It keeps one provider per constructor
 * argument and, on each get, asks each provider once and builds a new view model. As a result,
 * this factory shares no instance between gets.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountWebComponentViewModel from the resources, the account manager, the storefront controller, the store configuration and the crash reporter, in constructor order.
 */
public final class AccountWebComponentViewModel_Factory implements Factory<AccountWebComponentViewModel> {
  /**
   * Each provider is kept for the factory's lifetime and asked again on every get.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers; nothing is created until get.
   */
  public AccountWebComponentViewModel_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AccountWebComponentViewModel get() {
    // Any exception from a provider propagates out of get, and no view model is built.
    return new AccountWebComponentViewModel(resourcesProvider.get(), accountManagerProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), crashReporterProvider.get());
  }

  public static AccountWebComponentViewModel_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    // Equivalent to calling the constructor with the same providers.
    return new AccountWebComponentViewModel_Factory(resourcesProvider, accountManagerProvider, storefrontApiControllerProvider, storeConfigurationProvider, crashReporterProvider);
  }
}
