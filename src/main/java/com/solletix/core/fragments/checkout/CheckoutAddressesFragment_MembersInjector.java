/*
 * Built from three providers, it writes the fragment's three fields on each injectMembers call.
 * The tracker and form dependencies are resolved by get() at that moment, and the dependencies
 * provider is stored whole. Each static inject method writes one field and can be used alone.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutAddressesFragment that already exists: the provider of
 * its view model's dependencies (stored itself rather than one value), the analytics tracker and the
 * form dependencies.
 */
public final class CheckoutAddressesFragment_MembersInjector implements MembersInjector<CheckoutAddressesFragment> {
  /**
   * Its type is a single Provider of Dependencies, the same object the fragment's field ends up
   * holding.
   */
  private final Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public CheckoutAddressesFragment_MembersInjector(
      Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
  }

  public static MembersInjector<CheckoutAddressesFragment> create(
      Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProviderProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider) {
    return new CheckoutAddressesFragment_MembersInjector(viewModelDependenciesProviderProvider, analyticsTrackerProvider, formComponentDependenciesProvider);
  }

  @Override
  public void injectMembers(CheckoutAddressesFragment instance) {
    // No get() here, so no dependencies are created at injection; the fragment draws them in
    // onCreateViewModel.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Has to be set before the form base class calls formComponentDependencies(), which returns
    // this lateinit field.
    injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
  }

  /**
   * Writes directly to the fragment's internal field, so that field must stay non-private and
   * non-final for this assignment.
   */
  public static void injectViewModelDependenciesProvider(CheckoutAddressesFragment instance,
      Provider<CheckoutAddressesViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectAnalyticsTracker(CheckoutAddressesFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFormComponentDependencies(CheckoutAddressesFragment instance,
      FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }
}
