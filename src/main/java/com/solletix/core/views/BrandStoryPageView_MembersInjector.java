/*
 * Dagger members injector that sets a BrandStoryPageView's image service and analytics tracker
 * from their providers. injectMembers takes one instance from each provider and passes it to the
 * matching static setter, which writes the field directly.
 */
package com.solletix.core.views;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.api.ImageService;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a BrandStoryPageView that already exists. The fields are
 * assigned directly, so they must stay visible to this class and must not be final.
 */
public final class BrandStoryPageView_MembersInjector implements MembersInjector<BrandStoryPageView> {
  private final Provider<ImageService> imageServiceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Providers are only stored here; no dependency is created until injectMembers runs.
   */
  public BrandStoryPageView_MembersInjector(Provider<ImageService> imageServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<BrandStoryPageView> create(Provider<ImageService> imageServiceProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BrandStoryPageView_MembersInjector(imageServiceProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BrandStoryPageView instance) {
    // Each provider is asked once per call, the image service first and then the tracker.
    injectImageService(instance, imageServiceProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The static setters can also be called on their own to set a single field without a provider.
   */
  public static void injectImageService(BrandStoryPageView instance, ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectAnalyticsTracker(BrandStoryPageView instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
