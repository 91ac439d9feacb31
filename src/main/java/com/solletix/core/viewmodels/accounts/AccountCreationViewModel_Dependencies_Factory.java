/*
 * Supplies AccountCreationViewModel.Dependencies. It stores one Provider for each of the eight
 * constructor parameters and calls none of them until get. Each get pulls one value from every
 * provider and builds a new Dependencies from them. The social login bundle comes from its own
 * provider, and it also carries the scheduler the creation screen's base class uses.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountCreationViewModel.Dependencies from the resources, the account manager, the store configuration, the analytics tracker, the form extension point and its extension manager, the social login dependencies and the crash reporter, in constructor order.
 */
public final class AccountCreationViewModel_Dependencies_Factory implements Factory<AccountCreationViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Provides the extension point into which the creation view model loads extensions before it
   * builds its form.
   */
  private final Provider<AccountCreationFormExtensionPoint> extensionPointProvider;

  /**
   * Its type arguments pair the creation extension point with the creation extension type, as the
   * Dependencies parameter expects.
   */
  private final Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider;

  /**
   * Provides the social login bundle, which the creation view model also uses for its main-thread
   * scheduler.
   */
  private final Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Keeps the eight providers as given; they are called only in get.
   */
  public AccountCreationViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AccountCreationFormExtensionPoint> extensionPointProvider, Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider, Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider, Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.extensionPointProvider = extensionPointProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.socialLoginDependenciesProvider = socialLoginDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AccountCreationViewModel.Dependencies get() {
    // Each provider is called once per get, in declaration order. The eight parameter types are
    // all different, so an argument in the wrong place would not compile.
    return new AccountCreationViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), storeConfigurationProvider.get(), analyticsTrackerProvider.get(), extensionPointProvider.get(), extensionManagerProvider.get(), socialLoginDependenciesProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static route to the constructor, with the same eight providers in the same order.
   */
  public static AccountCreationViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AccountCreationFormExtensionPoint> extensionPointProvider, Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider, Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider, Provider<CrashReporter> crashReporterProvider) {
    return new AccountCreationViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, storeConfigurationProvider, analyticsTrackerProvider, extensionPointProvider, extensionManagerProvider, socialLoginDependenciesProvider, crashReporterProvider);
  }
}
