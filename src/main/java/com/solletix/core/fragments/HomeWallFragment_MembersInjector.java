/*
 * Sets the view model provider, video cache and resources of an existing HomeWallFragment. The
 * view model provider is passed on as it is, so the fragment makes its view model only when its
 * lazy viewModel is first read. The cache and the resources are each resolved with one get() per
 * injection. The static inject methods set one field each from a value already in hand.
 */
package com.solletix.core.fragments;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.home.HomeWallViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a HomeWallFragment that already exists.
 */
public final class HomeWallFragment_MembersInjector implements MembersInjector<HomeWallFragment> {
  private final Provider<HomeWallViewModel> viewModelProviderProvider;

  private final Provider<Cache> cacheInstanceProvider;

  private final Provider<Resources> resourcesProvider;

  public HomeWallFragment_MembersInjector(Provider<HomeWallViewModel> viewModelProviderProvider, Provider<Cache> cacheInstanceProvider, Provider<Resources> resourcesProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.cacheInstanceProvider = cacheInstanceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<HomeWallFragment> create(Provider<HomeWallViewModel> viewModelProviderProvider, Provider<Cache> cacheInstanceProvider, Provider<Resources> resourcesProvider) {
    return new HomeWallFragment_MembersInjector(viewModelProviderProvider, cacheInstanceProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(HomeWallFragment instance) {
    // No view model is made here; the fragment calls get() itself, once, through its lazy
    // property.
    injectViewModelProvider(instance, viewModelProviderProvider);
    injectCacheInstance(instance, cacheInstanceProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectViewModelProvider(HomeWallFragment instance, Provider<HomeWallViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  public static void injectCacheInstance(HomeWallFragment instance, Cache cacheInstance) {
    instance.cacheInstance = cacheInstance;
  }

  public static void injectResources(HomeWallFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
