/*
 * Sets the four injected fields of an existing CheckoutSelectMethodFragment. injectMembers takes
 * one analytics tracker, one set of form dependencies and one theming engine from their providers
 * on each call. It hands over the view model's dependencies provider itself, so the fragment
 * decides when to obtain that value. The constructor and create take the providers in the same
 * order in which injectMembers fills the fields. Each static inject method assigns one
 * package-visible field directly and can be called on its own.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CheckoutSelectMethodFragment that already exists: the analytics
 * tracker, the form dependencies, the theming engine and the provider of its view model's
 * dependencies (stored itself rather than one value).
 */
public final class CheckoutSelectMethodFragment_MembersInjector implements MembersInjector<CheckoutSelectMethodFragment> {
  /**
   * Held as providers, so no value is created before injectMembers runs.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public CheckoutSelectMethodFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.formComponentDependenciesProvider = formComponentDependenciesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<CheckoutSelectMethodFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<FormComponentFragment.Dependencies> formComponentDependenciesProvider,
      Provider<ThemingEngine> themingEngineProvider,
      Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new CheckoutSelectMethodFragment_MembersInjector(analyticsTrackerProvider, formComponentDependenciesProvider, themingEngineProvider, viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(CheckoutSelectMethodFragment instance) {
    // Each get may return a new object or a shared one, as its binding decides. A second
    // injectMembers call overwrites these fields.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectFormComponentDependencies(instance, formComponentDependenciesProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    // The provider goes in as it is; no Dependencies value is created here.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  public static void injectAnalyticsTracker(CheckoutSelectMethodFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFormComponentDependencies(CheckoutSelectMethodFragment instance,
      FormComponentFragment.Dependencies formComponentDependencies) {
    instance.formComponentDependencies = formComponentDependencies;
  }

  public static void injectThemingEngine(CheckoutSelectMethodFragment instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  /**
   * The parameter is the provider, not a value, matching the fragment field's type.
   */
  public static void injectViewModelDependenciesProvider(CheckoutSelectMethodFragment instance,
      Provider<CheckoutSelectMethodViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
