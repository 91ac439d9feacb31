/*
 * Supplies AccountLoginViewModel.Dependencies for injection. It holds one provider per constructor
 * argument and, on each get, asks every provider once and passes along their values. It keeps no
 * built object, so each get returns a new Dependencies.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountLoginViewModel.Dependencies from the resources, the account manager, the analytics tracker, the social login dependencies and the main-thread scheduler, in constructor order.
 */
public final class AccountLoginViewModel_Dependencies_Factory implements Factory<AccountLoginViewModel.Dependencies> {
  /**
   * Each provider is kept for the factory's lifetime and asked again on every get.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Only stores the providers; nothing is asked of them until get.
   */
  public AccountLoginViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider, Provider<Scheduler> mainThreadProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.socialLoginDependenciesProvider = socialLoginDependenciesProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public AccountLoginViewModel.Dependencies get() {
    // Any exception thrown by a provider propagates out of get, and no Dependencies is built.
    return new AccountLoginViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), analyticsTrackerProvider.get(), socialLoginDependenciesProvider.get(), mainThreadProvider.get());
  }

  /**
   * A static shortcut that just calls the constructor with the same providers.
   */
  public static AccountLoginViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SocialLoginViewModel.Dependencies> socialLoginDependenciesProvider, Provider<Scheduler> mainThreadProvider) {
    return new AccountLoginViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, analyticsTrackerProvider, socialLoginDependenciesProvider, mainThreadProvider);
  }
}
