/*
 * Sets a ContentPagesTocFragment's two injected fields from providers it keeps from construction.
 * injectMembers calls each provider's get() once per call, tracker first, and passes each value to
 * a static setter that writes the field directly. The fragment declares both fields as internal
 * lateinit properties, so their backing fields are reachable from Java in this package. A fragment
 * that skips injection throws on the first read of either field.
 */
package com.solletix.core.fragments.contentpages;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ContentPagesTocFragment that already exists: the analytics tracker and the view model's dependencies (which the fragment uses as its view model factory).
 */
public final class ContentPagesTocFragment_MembersInjector implements MembersInjector<ContentPagesTocFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider;

  public ContentPagesTocFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContentPagesTocFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ContentPagesTocViewModel.Dependencies> viewModelFactoryProvider) {
    return new ContentPagesTocFragment_MembersInjector(analyticsTrackerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContentPagesTocFragment instance) {
    // Each call asks the providers anew, so whether two fragments share instances depends on how
    // the providers are bound.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a single field can be assigned without building an injector.
   */
  public static void injectAnalyticsTracker(ContentPagesTocFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectViewModelFactory(ContentPagesTocFragment instance, ContentPagesTocViewModel.Dependencies viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
