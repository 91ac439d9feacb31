/*
 * Builds SocialLoginViewModel.Dependencies, the bundle of collaborators a SocialLoginViewModel is
 * constructed with, by resolving five providers on each get(). The view model itself is not built
 * here, because it also needs a stream of button clicks that its caller supplies. The extension
 * manager provided here is what the view model loads the store's sign-in methods from when it is
 * created.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds SocialLoginViewModel.Dependencies from the account manager, the storefront controller, the main-thread scheduler, the crash reporter and the single sign-on extension manager, in constructor order.
 */
public final class SocialLoginViewModel_Dependencies_Factory implements Factory<SocialLoginViewModel.Dependencies> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Its type arguments must match the Dependencies property exactly, because Dagger resolves a
   * generic type as a whole.
   */
  private final Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider;

  public SocialLoginViewModel_Dependencies_Factory(Provider<AccountManager> accountManagerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.extensionManagerProvider = extensionManagerProvider;
  }

  @Override
  public SocialLoginViewModel.Dependencies get() {
    // Each call builds a new Dependencies object, so two view models share a collaborator only if
    // its provider returns the same instance. The arguments keep the Kotlin constructor's order.
    return new SocialLoginViewModel.Dependencies(accountManagerProvider.get(), storefrontApiControllerProvider.get(), mainThreadProvider.get(), crashReporterProvider.get(), extensionManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; none of the five providers is called here.
   */
  public static SocialLoginViewModel_Dependencies_Factory create(Provider<AccountManager> accountManagerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<Scheduler> mainThreadProvider, Provider<CrashReporter> crashReporterProvider, Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider) {
    return new SocialLoginViewModel_Dependencies_Factory(accountManagerProvider, storefrontApiControllerProvider, mainThreadProvider, crashReporterProvider, extensionManagerProvider);
  }
}
