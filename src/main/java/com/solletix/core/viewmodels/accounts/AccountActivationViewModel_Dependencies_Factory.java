/*
 * Supplies AccountActivationViewModel.Dependencies. One Provider is stored for each of the five
 * constructor parameters, and the providers are not called when they are stored. Each get asks
 * every provider for a value and passes the values to the Dependencies constructor in the order it
 * declares them, so every call builds a new bundle.
 */
package com.solletix.core.viewmodels.accounts;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds AccountActivationViewModel.Dependencies from the resources, the account manager, the main-thread scheduler, the analytics tracker and the crash reporter, in constructor order.
 */
public final class AccountActivationViewModel_Dependencies_Factory implements Factory<AccountActivationViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only keeps the providers; nothing is resolved until get.
   */
  public AccountActivationViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public AccountActivationViewModel.Dependencies get() {
    // Creates a new Dependencies on each call. Whether its members are shared instances depends on
    // what the providers return.
    return new AccountActivationViewModel.Dependencies(resourcesProvider.get(), accountManagerProvider.get(), mainThreadProvider.get(), analyticsTrackerProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static route to the constructor, taking the same providers in the same order.
   */
  public static AccountActivationViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider, Provider<AccountManager> accountManagerProvider, Provider<Scheduler> mainThreadProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CrashReporter> crashReporterProvider) {
    return new AccountActivationViewModel_Dependencies_Factory(resourcesProvider, accountManagerProvider, mainThreadProvider, analyticsTrackerProvider, crashReporterProvider);
  }
}
