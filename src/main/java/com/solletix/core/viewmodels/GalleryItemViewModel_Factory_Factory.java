/*
 * Supplies GalleryItemViewModel.Factory to Dagger from four providers: context, image service,
 * resources and performance tracker. The Factory passes these same four objects into every
 * GalleryItemViewModel it creates, together with the product id, the media entry and the page
 * index.
 */
package com.solletix.core.viewmodels;

import android.content.Context;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for GalleryItemViewModel.Factory; every get() builds a new one.
 */
public final class GalleryItemViewModel_Factory_Factory implements Factory<GalleryItemViewModel.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  public GalleryItemViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    this.contextProvider = contextProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public GalleryItemViewModel.Factory get() {
    // The four providers are asked on every get(), in the order of the Factory constructor. A
    // GalleryViewModel asks for a new Factory each time its product emits, so all pages of one
    // product share the values resolved here.
    return new GalleryItemViewModel.Factory(contextProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), performanceTrackerProvider.get());
  }

  public static GalleryItemViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTracker> performanceTrackerProvider) {
    return new GalleryItemViewModel_Factory_Factory(contextProvider, imageServiceProvider, resourcesProvider, performanceTrackerProvider);
  }
}
