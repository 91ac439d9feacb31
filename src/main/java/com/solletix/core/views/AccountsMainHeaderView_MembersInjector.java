/*
 * Sets the two injected properties of an existing AccountsMainHeaderView from providers:
 * injectMembers takes one value from each provider and writes it through the static inject
 * methods.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.AndroidResources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing AccountsMainHeaderView. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class AccountsMainHeaderView_MembersInjector implements MembersInjector<AccountsMainHeaderView> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AndroidResources> resourcesProvider;

  /**
   * Keeps the providers; no value is taken until injectMembers runs.
   */
  public AccountsMainHeaderView_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AndroidResources> resourcesProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AccountsMainHeaderView> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<AndroidResources> resourcesProvider) {
    return new AccountsMainHeaderView_MembersInjector(analyticsTrackerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(AccountsMainHeaderView instance) {
    // The tracker is set before the resources; each call takes fresh values from both providers.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Usable on its own to set one property without the providers.
   */
  public static void injectAnalyticsTracker(AccountsMainHeaderView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectResources(AccountsMainHeaderView instance, AndroidResources resources) {
    instance.resources = resources;
  }
}
