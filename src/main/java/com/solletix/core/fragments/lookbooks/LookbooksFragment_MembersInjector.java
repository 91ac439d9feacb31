/*
 * Sets three fields of a LookbooksFragment from providers it keeps from construction: the
 * resources declared on LookbookTilesFragment, the view model factory, and the video cache.
 * injectMembers calls get() on each provider once, in that order, and writes each value through
 * its own static setter. The setters can also be called alone with a value already in hand. All
 * three fields are lateinit in Kotlin, so reading one before injection throws.
 */
package com.solletix.core.fragments.lookbooks;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbooksFragment that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LookbooksFragment_MembersInjector implements MembersInjector<LookbooksFragment> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LookbooksViewModel.Factory> viewModelFactoryProvider;

  /**
   * Supplies ExoPlayer's Cache type, filling the fragment's cacheInstance field.
   */
  private final Provider<Cache> cacheInstanceProvider;

  public LookbooksFragment_MembersInjector(Provider<Resources> resourcesProvider, Provider<LookbooksViewModel.Factory> viewModelFactoryProvider, Provider<Cache> cacheInstanceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
  }

  public static MembersInjector<LookbooksFragment> create(Provider<Resources> resourcesProvider, Provider<LookbooksViewModel.Factory> viewModelFactoryProvider, Provider<Cache> cacheInstanceProvider) {
    return new LookbooksFragment_MembersInjector(resourcesProvider, viewModelFactoryProvider, cacheInstanceProvider);
  }

  @Override
  public void injectMembers(LookbooksFragment instance) {
    // Resources come first, then the factory, then the cache; each get() runs once per
    // injectMembers call.
    injectResources(instance, resourcesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCacheInstance(instance, cacheInstanceProvider.get());
  }

  public static void injectResources(LookbooksFragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectViewModelFactory(LookbooksFragment instance, LookbooksViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static, so the cache can be assigned to a fragment without building an injector.
   */
  public static void injectCacheInstance(LookbooksFragment instance, Cache cacheInstance) {
    instance.cacheInstance = cacheInstance;
  }
}
