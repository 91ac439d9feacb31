/*
 * Injects the three fields of a SettingsFragment from providers. injectMembers asks each provider
 * for one value per call and passes it to the matching static method, which writes the field
 * directly. Each static method can also be called on its own to set a single field.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.SettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of an existing SettingsFragment. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Yields the dependencies from which the fragment later builds its lazy view model.
   */
  private final Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Has the same effect as the constructor. The providers are stored here, not called.
   */
  public static MembersInjector<SettingsFragment> create(Provider<SettingsViewModel.Dependencies> viewModelDependenciesProvider, Provider<ThemingEngine> themingEngineProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsFragment_MembersInjector(viewModelDependenciesProvider, themingEngineProvider, analyticsTrackerProvider);
  }

  /**
   * Every call resolves values from the providers again, so whether two fragments share an
   * instance depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectViewModelDependencies(instance, viewModelDependenciesProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectViewModelDependencies(SettingsFragment instance, SettingsViewModel.Dependencies viewModelDependencies) {
    instance.viewModelDependencies = viewModelDependencies;
  }

  public static void injectThemingEngine(SettingsFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectAnalyticsTracker(SettingsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
