/*
 * Builds AccountManager for Dagger. Each of the eleven dependencies comes from its own Provider,
 * and get() asks every one of them for an instance and passes them to the constructor in its
 * parameter order. create() is the static way to wrap the providers. Beyond the providers, the
 * factory keeps no state.
 */
package com.solletix.core.library.accounts;

import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import io.reactivex.rxjava3.core.Scheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountManager from the account store, the API scopes, the storefront controller and the device services, in constructor order.
 */
public final class AccountManager_Factory implements Factory<AccountManager> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<GlobalScope> globalScopeProvider;

  /**
   * Provides the factory rather than a StorefrontScope; AccountManager calls create on it with the
   * GlobalScope while it is being constructed.
   */
  private final Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SecurePreferences> securePreferencesProvider;

  private final Provider<SystemUtilProvider> systemUtilProviderProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ProfileImageManager> profileImageManagerProvider;

  /**
   * Only keeps the providers and calls none of them, so no dependency is built until get() runs.
   */
  public AccountManager_Factory(Provider<AccountStore> accountStoreProvider, Provider<GlobalScope> globalScopeProvider, Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> schedulerProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<SystemUtilProvider> systemUtilProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<Preferences> preferencesProvider, Provider<ProfileImageManager> profileImageManagerProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.globalScopeProvider = globalScopeProvider;
    this.storefrontScopeFactoryProvider = storefrontScopeFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.schedulerProvider = schedulerProvider;
    this.securePreferencesProvider = securePreferencesProvider;
    this.systemUtilProviderProvider = systemUtilProviderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileImageManagerProvider = profileImageManagerProvider;
  }

  /**
   * Each call asks all eleven providers again and builds a new AccountManager. The arguments must
   * follow the constructor's order, and because every parameter has a distinct type, a swap fails
   * to compile instead of passing a wrong object.
   */
  @Override
  public AccountManager get() {
    return new AccountManager(accountStoreProvider.get(), globalScopeProvider.get(), storefrontScopeFactoryProvider.get(), storefrontApiControllerProvider.get(), storeConfigurationProvider.get(), schedulerProvider.get(), securePreferencesProvider.get(), systemUtilProviderProvider.get(), crashReporterProvider.get(), preferencesProvider.get(), profileImageManagerProvider.get());
  }

  /**
   * Static form of the constructor, taking the providers in the same order.
   */
  public static AccountManager_Factory create(Provider<AccountStore> accountStoreProvider, Provider<GlobalScope> globalScopeProvider, Provider<StorefrontScope.Factory> storefrontScopeFactoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<Scheduler> schedulerProvider, Provider<SecurePreferences> securePreferencesProvider, Provider<SystemUtilProvider> systemUtilProviderProvider, Provider<CrashReporter> crashReporterProvider, Provider<Preferences> preferencesProvider, Provider<ProfileImageManager> profileImageManagerProvider) {
    return new AccountManager_Factory(accountStoreProvider, globalScopeProvider, storefrontScopeFactoryProvider, storefrontApiControllerProvider, storeConfigurationProvider, schedulerProvider, securePreferencesProvider, systemUtilProviderProvider, crashReporterProvider, preferencesProvider, profileImageManagerProvider);
  }
}
