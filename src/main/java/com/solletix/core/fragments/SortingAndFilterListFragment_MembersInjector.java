/*
 * Injects the three fields of a SortingAndFilterListFragment. For the scheduler and the analytics
 * tracker it resolves a value at once. For the view model it passes the provider itself, so the
 * fragment decides when its view model is created. Each static method writes one field directly
 * and can be used alone.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;

import dagger.MembersInjector;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SortingAndFilterListFragment that already exists.
 */
public final class SortingAndFilterListFragment_MembersInjector implements MembersInjector<SortingAndFilterListFragment> {
  /**
   * A provider of view models, stored as it is; this class never calls its get.
   */
  private final Provider<SortingAndFilterListViewModel> viewModelProviderProvider;

  /**
   * Resolved on each injection. The fragment uses it to move result-count updates onto the main
   * thread.
   */
  private final Provider<Scheduler> mainThreadSchedulerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SortingAndFilterListFragment_MembersInjector(Provider<SortingAndFilterListViewModel> viewModelProviderProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<SortingAndFilterListFragment> create(Provider<SortingAndFilterListViewModel> viewModelProviderProvider, Provider<Scheduler> mainThreadSchedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SortingAndFilterListFragment_MembersInjector(viewModelProviderProvider, mainThreadSchedulerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SortingAndFilterListFragment instance) {
    // No get here: the fragment stores the provider and calls it lazily, so a view model is
    // created only when the fragment first reads it.
    injectViewModelProvider(instance, viewModelProviderProvider);
    injectMainThreadScheduler(instance, mainThreadSchedulerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectViewModelProvider(SortingAndFilterListFragment instance, Provider<SortingAndFilterListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectMainThreadScheduler(SortingAndFilterListFragment instance, Scheduler mainThreadScheduler) {
    instance.mainThreadScheduler = mainThreadScheduler;
  }

  public static void injectAnalyticsTracker(SortingAndFilterListFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
