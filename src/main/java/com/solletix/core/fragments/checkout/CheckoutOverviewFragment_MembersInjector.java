/*
 * Sets the three injected fields of an existing CheckoutOverviewFragment. injectMembers resolves
 * the form dependencies and the crash reporter through their providers on each call. The view
 * model's dependencies provider is stored as a provider, so the fragment can ask for a value when
 * it builds its view model. The static inject methods assign the package-visible fields directly
 * and can also be called one at a time.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutOverviewFragment that already exists: the provider of
 * its view model's dependencies (stored itself rather than one value), the form dependencies and
 * the crash reporter.
 */
public final class CheckoutOverviewFragment_MembersInjector implements MembersInjector<CheckoutOverviewFragment> {
  private final Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<FormComponentFragment.Dependencies> dependenciesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public CheckoutOverviewFragment_MembersInjector(
      Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<FormComponentFragment.Dependencies> dependenciesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<CheckoutOverviewFragment> create(
      Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<FormComponentFragment.Dependencies> dependenciesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CheckoutOverviewFragment_MembersInjector(viewModelDependenciesProviderProvider, dependenciesProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(CheckoutOverviewFragment instance) {
    // Each injectMembers call asks these two providers again. A later call overwrites the fields
    // with the values returned then.
    injectDependencies(instance, dependenciesProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    // Passed through without get, so no Dependencies value is created at injection time.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectDependencies(CheckoutOverviewFragment instance,
      FormComponentFragment.Dependencies dependencies) {
    // Plain field assignment; the field must stay visible to this package for it to compile.
    instance.dependencies = dependencies;
  }

  public static void injectCrashReporter(CheckoutOverviewFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectViewModelDependenciesProvider(CheckoutOverviewFragment instance,
      Provider<CheckoutOverviewViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
