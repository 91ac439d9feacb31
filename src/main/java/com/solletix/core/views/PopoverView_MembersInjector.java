/*
 * Assigns the Resources and the AnalyticsTracker from their providers to an existing PopoverView,
 * resources first. NotifyMePopoverView reads analyticsTracker while it binds, so injection must
 * come before binding.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a PopoverView that already exists. The fields are assigned
 * directly, so they must stay visible to this class and must not be final.
 */
public final class PopoverView_MembersInjector implements MembersInjector<PopoverView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Holds only the providers; values are fetched when injectMembers runs.
   */
  public PopoverView_MembersInjector(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<PopoverView> create(Provider<Resources> resourcesProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PopoverView_MembersInjector(resourcesProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(PopoverView instance) {
    injectResources(instance, resourcesProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Static, so a single field can be set without a MembersInjector instance.
   */
  public static void injectResources(PopoverView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectAnalyticsTracker(PopoverView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
