/*
 * Supplies AccountEditViewModel.Dependencies. It stores one Provider for each of the eight
 * constructor parameters and does not call them until get. Each get asks every provider once and
 * builds a new Dependencies from the values, in the constructor's parameter order. The extension
 * point and its manager come from separate providers, and the edit view model loads the manager's
 * extensions into that point before it builds its form.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StorefrontApiController;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountEditViewModel.Dependencies from the resources, the account manager, the main-thread scheduler, the countries and storefront controllers, the form extension point and its extension manager and the analytics tracker, in constructor order.
 */
public final class AccountEditViewModel_Dependencies_Factory implements Factory<AccountEditViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * Provides the Scheduler used as the edit screen's main-thread scheduler.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<CountriesApiController> countriesApiControllerProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * Provides the point whose validators and raw fields the edit form reads after extensions are
   * loaded into it.
   */
  private final Provider<AccountEditFormExtensionPoint> extensionPointProvider;

  /**
   * Its type arguments pair the edit extension point with the edit extension type, matching the
   * Dependencies parameter.
   */
  private final Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Keeps the eight providers as given; none is called here.
   */
  public AccountEditViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountEditFormExtensionPoint> extensionPointProvider, Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.countriesApiControllerProvider = countriesApiControllerProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.extensionPointProvider = extensionPointProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountEditViewModel.Dependencies get() {
    // One value per provider on each call. The eight parameter types are all different, so an
    // argument in the wrong place would not compile.
    return new AccountEditViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), countriesApiControllerProvider.get(), storefrontApiControllerProvider.get(), extensionPointProvider.get(), extensionManagerProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static route to the constructor, taking the same eight providers in the same order.
   */
  public static AccountEditViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<CountriesApiController> countriesApiControllerProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<AccountEditFormExtensionPoint> extensionPointProvider, Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountEditViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, mainThreadProvider, countriesApiControllerProvider, storefrontApiControllerProvider, extensionPointProvider, extensionManagerProvider, analyticsTrackerProvider);
  }
}
