/*
 * Holds five providers, which are passed to the constructor or to create. On each injectMembers
 * call it writes one value per field of the given fragment, in a fixed order. Four providers are
 * called there, so those fields take whatever the providers return at that moment; the fifth is
 * stored whole. Each static inject method writes one field and can be called on its own, which
 * lets a caller set a single field without touching the rest.
 */
package com.solletix.core.fragments.accounts;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an AccountLoginFragment that already exists. The view model dependencies are
 * kept as their provider, so each view model the fragment creates gets new ones.
 */
public final class AccountLoginFragment_MembersInjector implements MembersInjector<AccountLoginFragment> {
  private final Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ApplicationState> appStateProvider;

  /**
   * The providers are only stored, not called, so building the injector creates none of the
   * values.
   */
  public AccountLoginFragment_MembersInjector(Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider, Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationState> appStateProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.formComponentFragmentDependenciesProvider = formComponentFragmentDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.appStateProvider = appStateProvider;
  }

  public static MembersInjector<AccountLoginFragment> create(Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider, Provider<FormComponentFragment.Dependencies> formComponentFragmentDependenciesProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ApplicationState> appStateProvider) {
    return new AccountLoginFragment_MembersInjector(viewModelDependenciesProvider, formComponentFragmentDependenciesProvider, crashReporterProvider, analyticsTrackerProvider, appStateProvider);
  }

  @Override
  public void injectMembers(AccountLoginFragment instance) {
    // Unlike the four calls below, this one makes no get() call, so no view model dependencies are
    // created during injection.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    // The value lands in formComponentDependencies, a field declared on AccountFormFragment under
    // a different name than this provider. Renaming either side has to keep this pairing.
    injectFormComponentFragmentDependencies(instance, formComponentFragmentDependenciesProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  /**
   * Writes straight to the fragment's field, so that field must stay non-private and non-final.
   */
  public static void injectViewModelDependenciesProvider(AccountLoginFragment instance, Provider<AccountLoginViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectFormComponentFragmentDependencies(AccountLoginFragment instance, FormComponentFragment.Dependencies formComponentFragmentDependencies) {
    instance.formComponentDependencies = formComponentFragmentDependencies;
  }

  public static void injectCrashReporter(AccountLoginFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  /**
   * analyticsTracker is declared on AccountFormFragment and read by the subclass's trackView when
   * the screen resumes.
   */
  public static void injectAnalyticsTracker(AccountLoginFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAppState(AccountLoginFragment instance, ApplicationState appState) {
    instance.appState = appState;
  }
}
