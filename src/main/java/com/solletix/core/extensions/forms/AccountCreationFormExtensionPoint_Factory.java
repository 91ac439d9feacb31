/*
 * Keeps one provider per constructor argument of AccountCreationFormExtensionPoint and, on
 * request, reads all of them to build a new point. create() is a static way to build the factory
 * with the same four providers.
 */
package com.solletix.core.extensions.forms;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountCreationFormExtensionPoint from the resources, the storefront controller, the crash reporter and the store configuration, in constructor order.
 */
public final class AccountCreationFormExtensionPoint_Factory implements Factory<AccountCreationFormExtensionPoint> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Source of the storefront controller that the built point later asks for the current storefront
   * identifier.
   */
  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Only stores the providers; none of them is read until get().
   */
  public AccountCreationFormExtensionPoint_Factory(Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public AccountCreationFormExtensionPoint get() {
    // Each call reads all four providers and constructs a separate point; nothing is cached, so
    // two calls give two instances.
    return new AccountCreationFormExtensionPoint(resourcesProvider.get(), storefrontApiControllerProvider.get(), crashReporterProvider.get(), storeConfigurationProvider.get());
  }

  /**
   * The providers go to the constructor unchanged and in the same order.
   */
  public static AccountCreationFormExtensionPoint_Factory create(Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<CrashReporter> crashReporterProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new AccountCreationFormExtensionPoint_Factory(resourcesProvider, storefrontApiControllerProvider, crashReporterProvider, storeConfigurationProvider);
  }
}
