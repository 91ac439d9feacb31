/*
 * Supplies AccountPasswordRecoveryViewModel.Dependencies for injection, with one provider per
 * constructor argument, each asked once per get. Every get therefore builds a new Dependencies.
 * The main-thread scheduler comes third and the analytics tracker last, unlike the login factory,
 * because this order follows this Dependencies constructor.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountPasswordRecoveryViewModel.Dependencies from the resources, the account manager, the main-thread scheduler and the analytics tracker, in constructor order.
 */
public final class AccountPasswordRecoveryViewModel_Dependencies_Factory implements Factory<AccountPasswordRecoveryViewModel.Dependencies> {
  /**
   * Each provider is held for the factory's lifetime and asked anew on every get.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; none is asked until get.
   */
  public AccountPasswordRecoveryViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AccountPasswordRecoveryViewModel.Dependencies get() {
    // An exception thrown by any provider leaves get without building a Dependencies.
    return new AccountPasswordRecoveryViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), analyticsTrackerProvider.get());
  }

  public static AccountPasswordRecoveryViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Same as calling the constructor with these providers.
    return new AccountPasswordRecoveryViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, mainThreadProvider, analyticsTrackerProvider);
  }
}
