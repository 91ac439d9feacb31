/*
 * Fills the three injected fields of an AccountActivationFragment. The view model dependencies
 * field receives the provider object itself. The analytics tracker and the form component
 * dependencies are resolved with get on each injectMembers call. The class body of the fragment
 * declares only the provider field and inherits the other two, but every setter writes all three
 * through the same instance. Each static setter writes a single field and can be called on its
 * own.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountActivationFragment that already exists. The view model dependencies are
 * kept as their provider, so each view model the fragment creates gets new ones.
 */
public final class AccountActivationFragment_MembersInjector implements MembersInjector<AccountActivationFragment> {
  /**
   * Passed on unresolved; injectMembers never calls get on it.
   */
  private final Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  /**
   * The constructor only stores the three providers; nothing is resolved here.
   */
  public AccountActivationFragment_MembersInjector(Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<AccountActivationFragment> create(Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    // Builds the same object as the constructor, typed as the MembersInjector interface.
    return new AccountActivationFragment_MembersInjector(viewModelDependenciesProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(AccountActivationFragment instance) {
    // The field receives the provider itself, not a value from it.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    // The tracker has to be set before the fragment's trackView runs, because trackView calls it.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // A second injection overwrites this with whatever the provider returns then.
    injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  public static void injectViewModelDependenciesProvider(AccountActivationFragment instance, Provider<AccountActivationViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectAnalyticsTracker(AccountActivationFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFormComponentDependencies(AccountActivationFragment instance, FormComponentFragment.Dependencies formComponentDependencies) {
    // The creation and edit injectors write this same inherited field name on their own fragment
    // types.
    instance.formComponentDependencies = formComponentDependencies;
  }
}
