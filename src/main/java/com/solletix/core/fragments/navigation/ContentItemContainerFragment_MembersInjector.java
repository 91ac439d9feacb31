/*
 * Sets the two injectable fields of an existing ContentItemContainerFragment from providers it
 * holds, calling get() on each provider once per injectMembers call. Its static inject methods are
 * public, so the injectors of subclasses reuse them to fill the base fields.
 */
package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ContentItemContainerFragment that already exists.
 */
public final class ContentItemContainerFragment_MembersInjector implements MembersInjector<ContentItemContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  public ContentItemContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider,
      Provider<Resources> resourcesProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ContentItemContainerFragment> create(
      Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider) {
    return new ContentItemContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ContentItemContainerFragment instance) {
    // Crash reporter first, then resources; neither depends on the other.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectCrashReporter(ContentItemContainerFragment instance,
      CrashReporter crashReporter) {
    // A plain field write that replaces any earlier value, so injecting the same instance twice
    // just overwrites the field.
    instance.crashReporter = crashReporter;
  }

  public static void injectResources(ContentItemContainerFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
