/*
 * Stores three providers and writes the fragment's three injected fields on each injectMembers
 * call. The view model provider is written as it is; the store configuration and analytics tracker
 * are resolved by get() at that moment. Each static inject method writes one field and can be
 * called on its own.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountWebComponentFragment that already exists. The view
 * model is kept as its provider, so the fragment gets a new one for each view.
 */
public final class AccountWebComponentFragment_MembersInjector implements MembersInjector<AccountWebComponentFragment> {
  private final Provider<AccountWebComponentViewModel> viewModelProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only keeps the providers, so nothing is built until injection.
   */
  public AccountWebComponentFragment_MembersInjector(Provider<AccountWebComponentViewModel> viewModelProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AccountWebComponentFragment> create(Provider<AccountWebComponentViewModel> viewModelProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AccountWebComponentFragment_MembersInjector(viewModelProvider, storeConfigurationProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AccountWebComponentFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
    // storeConfiguration has to be set before onCreateView, which reads its build type to switch
    // web content debugging on or off.
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    // The fragment reads this tracker inside its page subscription to report each page title.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private or final on the fragment.
   */
  public static void injectViewModelProvider(AccountWebComponentFragment instance, Provider<AccountWebComponentViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectStoreConfiguration(AccountWebComponentFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectAnalyticsTracker(AccountWebComponentFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
