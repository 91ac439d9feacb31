/*
 * Fills the injectable fields of an existing LookbookContainerFragment from three providers,
 * calling get() on each once per injectMembers call. The crash reporter and resources go through
 * the static methods of ContentItemContainerFragment_MembersInjector, and the lookbook repository
 * goes through its own static method.
 */
package com.solletix.core.fragments.navigation;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.util.CrashReporter;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbookContainerFragment that already exists, those of its
 * ContentItemContainerFragment base first.
 */
public final class LookbookContainerFragment_MembersInjector implements MembersInjector<LookbookContainerFragment> {
  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LookbookRepository> lookbookRepositoryProvider;

  /**
   * Keeps the providers; values are only taken from them in injectMembers.
   */
  public LookbookContainerFragment_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<LookbookRepository> lookbookRepositoryProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.resourcesProvider = resourcesProvider;
    this.lookbookRepositoryProvider = lookbookRepositoryProvider;
  }

  public static MembersInjector<LookbookContainerFragment> create(Provider<CrashReporter> crashReporterProvider, Provider<Resources> resourcesProvider, Provider<LookbookRepository> lookbookRepositoryProvider) {
    return new LookbookContainerFragment_MembersInjector(crashReporterProvider, resourcesProvider, lookbookRepositoryProvider);
  }

  @Override
  public void injectMembers(LookbookContainerFragment instance) {
    // The two base fields are written before the subclass field, following the class hierarchy;
    // the writes do not depend on each other.
    ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, crashReporterProvider.get());
    ContentItemContainerFragment_MembersInjector.injectResources(instance, resourcesProvider.get());
    injectLookbookRepository(instance, lookbookRepositoryProvider.get());
  }

  public static void injectLookbookRepository(LookbookContainerFragment instance, LookbookRepository lookbookRepository) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.lookbookRepository = lookbookRepository;
  }
}
