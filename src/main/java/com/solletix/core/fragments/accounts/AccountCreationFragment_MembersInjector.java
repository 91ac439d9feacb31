/*
 * Sets the five injected fields of an AccountCreationFragment. injectMembers resolves four
 * providers with get and passes each value to a static setter that writes one field. The view
 * model dependencies are the exception and are stored as the provider itself. The crash reporter
 * in particular must be set by the time the fragment's init block reads it to build its social
 * login helper, which happens right after the fragment asks its component to inject it.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountCreationFragment that already exists. The view model dependencies are
 * kept as their provider, so each view model the fragment creates gets new ones.
 */
public final class AccountCreationFragment_MembersInjector implements MembersInjector<AccountCreationFragment> {
  /**
   * Named formComponentFragmentDeps here, yet its setter writes the fragment's
   * formComponentDependencies field.
   */
  private final Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider;

  private final Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider;

  /**
   * Its value has to be in place when the fragment's init block runs, since the helper built there
   * takes it.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<ApplicationState> appStateProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The constructor only stores the five providers; no provider is called until injectMembers
   * runs.
   */
  public AccountCreationFragment_MembersInjector(Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<ApplicationState> appStateProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.formComponentFragmentDepsProvider = formComponentFragmentDepsProvider;
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.appStateProvider = appStateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<AccountCreationFragment> create(Provider<FormComponentFragment.Dependencies> formComponentFragmentDepsProvider, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<ApplicationState> appStateProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Builds the same object as the constructor, typed as the MembersInjector interface.
    return new AccountCreationFragment_MembersInjector(formComponentFragmentDepsProvider, viewModelDependenciesProvider, crashReporterProvider, appStateProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(AccountCreationFragment instance) {
    // The form dependencies are set first here, while the activation and edit injectors set them
    // last.
    injectFormComponentFragmentDeps(instance, formComponentFragmentDepsProvider.get());
    // The provider object goes in unresolved.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    // Resolved once per injectMembers call. The helper built in the fragment's init block keeps
    // the first reporter, so a second injection only updates the field.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAppState(instance, appStateProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectFormComponentFragmentDeps(AccountCreationFragment instance, FormComponentFragment.Dependencies formComponentFragmentDeps) {
    // Writes a field the fragment inherits rather than declares.
    instance.formComponentDependencies = formComponentFragmentDeps;
  }

  public static void injectViewModelDependenciesProvider(AccountCreationFragment instance, Provider<AccountCreationViewModel.Dependencies> viewModelDependenciesProvider) {
    // The fragment calls get on this provider each time viewModelDependencies runs.
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectCrashReporter(AccountCreationFragment instance, CrashReporter crashReporter) {
    // Writes a single field; the other fields are left as they are.
    instance.crashReporter = crashReporter;
  }

  public static void injectAppState(AccountCreationFragment instance, ApplicationState appState) {
    // Assigns the application state directly; nothing is derived from it here.
    instance.appState = appState;
  }

  public static void injectAnalyticsTracker(AccountCreationFragment instance, AnalyticsTracker analyticsTracker) {
    // trackView calls this tracker, so it must be set before that runs.
    instance.analyticsTracker = analyticsTracker;
  }
}
