/*
 * Keeps a provider for each of AccountEditFormExtensionPoint's three constructor arguments and
 * builds the point from them on demand; create() builds the factory itself.
 */
package com.solletix.core.extensions.forms;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountEditFormExtensionPoint from the resources, the crash reporter and the store configuration, in constructor order.
 */
public final class AccountEditFormExtensionPoint_Factory implements Factory<AccountEditFormExtensionPoint> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Only stores the providers; none of them is read until get().
   */
  public AccountEditFormExtensionPoint_Factory(Provider<Resources> resourcesProvider, Provider<CrashReporter> crashReporterProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.resourcesProvider = resourcesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public AccountEditFormExtensionPoint get() {
    // Every call reads all three providers and returns a new point; nothing is cached.
    return new AccountEditFormExtensionPoint(resourcesProvider.get(), crashReporterProvider.get(), storeConfigurationProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AccountEditFormExtensionPoint_Factory create(Provider<Resources> resourcesProvider, Provider<CrashReporter> crashReporterProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new AccountEditFormExtensionPoint_Factory(resourcesProvider, crashReporterProvider, storeConfigurationProvider);
  }
}
