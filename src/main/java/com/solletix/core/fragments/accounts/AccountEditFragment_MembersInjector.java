/*
 * Fills the three injected fields of an AccountEditFragment. The view model dependencies provider
 * goes in as the provider object. The tracker and the form component dependencies come from get,
 * called once on each injectMembers call. The provider field belongs to the fragment's own class,
 * and the other two are inherited. Each static setter assigns one field and can be called by
 * itself.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountEditFragment that already exists. The view model dependencies are
 * kept as their provider, so each view model the fragment creates gets new ones.
 */
public final class AccountEditFragment_MembersInjector implements MembersInjector<AccountEditFragment> {
  /**
   * Never resolved here; only the fragment calls get on it.
   */
  private final Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  /**
   * Stores the three providers and resolves none of them.
   */
  public AccountEditFragment_MembersInjector(Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountEditFragment> create(Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    // Builds the same object as the constructor, typed as the MembersInjector interface.
    return new AccountEditFragment_MembersInjector(viewModelDependenciesProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountEditFragment instance) {
    // The field receives the provider object, not a value from it.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    // trackView calls this tracker, so it must be set before the screen is tracked.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Calling injectMembers twice replaces this with a newly resolved value.
    injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  public static void injectViewModelDependenciesProvider(AccountEditFragment instance, Provider<AccountEditViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectAnalyticsTracker(AccountEditFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFormComponentDependencies(AccountEditFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    // The activation and creation injectors write this same inherited field name on their fragment
    // types.
    instance.formComponentDependencies = formComponentDependencies;
  }
}
