/*
 * Sets the four lateinit properties of a FullscreenGalleryActivityViewModel from their providers.
 * The view model calls the component's inject(this) at the top of its init block. It then reads
 * productRepository, crashReporter and galleryViewModelFactory right away to build its gallery, so
 * injectMembers must have run on that instance before those reads. A lateinit property that is
 * still unset throws when it is read. Each static inject method writes one property and can also
 * be called on its own.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a FullscreenGalleryActivityViewModel.
 */
public final class FullscreenGalleryActivityViewModel_MembersInjector implements MembersInjector<FullscreenGalleryActivityViewModel> {
  /**
   * The providers are stored unresolved, and each injectMembers call asks each of them once.
   */
  private final Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public FullscreenGalleryActivityViewModel_MembersInjector(Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.galleryViewModelFactoryProvider = galleryViewModelFactoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<FullscreenGalleryActivityViewModel> create(Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider, Provider<ProductRepository> productRepositoryProvider, Provider<CrashReporter> crashReporterProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new FullscreenGalleryActivityViewModel_MembersInjector(galleryViewModelFactoryProvider, productRepositoryProvider, crashReporterProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(FullscreenGalleryActivityViewModel instance) {
    // Each property is written through its Kotlin lateinit backing field, which Java sees as a
    // field of the same name. All four writes are done before control returns to the view model's
    // init block.
    injectGalleryViewModelFactory(instance, galleryViewModelFactoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  public static void injectGalleryViewModelFactory(FullscreenGalleryActivityViewModel instance, GalleryViewModel.Factory galleryViewModelFactory) {
    instance.galleryViewModelFactory = galleryViewModelFactory;
  }

  public static void injectProductRepository(FullscreenGalleryActivityViewModel instance, ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  public static void injectCrashReporter(FullscreenGalleryActivityViewModel instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectAnalyticsTracker(FullscreenGalleryActivityViewModel instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
