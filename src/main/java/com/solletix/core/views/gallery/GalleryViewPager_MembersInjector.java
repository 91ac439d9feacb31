/*
 * Sets a GalleryViewPager's crash reporter by writing its field with a value from one provider.
 */
package com.solletix.core.views.gallery;

import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the crash reporter of a GalleryViewPager.
 */
public final class GalleryViewPager_MembersInjector implements MembersInjector<GalleryViewPager> {
  private final Provider<CrashReporter> crashReporterProvider;

  public GalleryViewPager_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<GalleryViewPager> create(Provider<CrashReporter> crashReporterProvider) {
    return new GalleryViewPager_MembersInjector(crashReporterProvider);
  }

  /**
   * Must run before the first touch event, since both touch handlers report through this field.
   */
  @Override
  public void injectMembers(GalleryViewPager instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Assigns the field alone, without a provider.
   */
  public static void injectCrashReporter(GalleryViewPager instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
