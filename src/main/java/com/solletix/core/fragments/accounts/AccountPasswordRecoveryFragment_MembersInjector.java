/*
 * Keeps three providers and writes the fragment's three fields on each injectMembers call. The
 * view model dependencies provider is written as it is, while the analytics tracker and form
 * dependencies are resolved by get() at that moment. analyticsTracker and
 * formComponentDependencies are declared on AccountFormFragment, so they are written through the
 * subclass instance.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountPasswordRecoveryFragment that already exists. The view model dependencies are
 * kept as their provider, so each view model the fragment creates gets new ones.
 */
public final class AccountPasswordRecoveryFragment_MembersInjector implements MembersInjector<AccountPasswordRecoveryFragment> {
  private final Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  /**
   * The providers are only stored; none of them is called until injectMembers runs.
   */
  public AccountPasswordRecoveryFragment_MembersInjector(Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountPasswordRecoveryFragment> create(Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new AccountPasswordRecoveryFragment_MembersInjector(viewModelDependenciesProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountPasswordRecoveryFragment instance) {
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // This must run before the form base class calls formComponentDependencies(). That method
    // returns this lateinit field and would throw if the field were unset.
    injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and non-final on the fragment.
   */
  public static void injectViewModelDependenciesProvider(AccountPasswordRecoveryFragment instance, Provider<AccountPasswordRecoveryViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  /**
   * Each static inject method sets one field alone, so a caller can fill this field without the
   * other two.
   */
  public static void injectAnalyticsTracker(AccountPasswordRecoveryFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFormComponentDependencies(AccountPasswordRecoveryFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
