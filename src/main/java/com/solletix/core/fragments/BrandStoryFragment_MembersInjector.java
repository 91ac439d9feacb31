/*
 * Sets the three injectable fields of a BrandStoryFragment: the dependencies provider itself, plus
 * one value each drawn from the player manager and resources providers. The static inject methods
 * let a single field be set on its own.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.base.ExoPlayerManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a BrandStoryFragment that already exists. The fields are
 * assigned directly, so they must stay visible to this class and must not be final.
 */
public final class BrandStoryFragment_MembersInjector implements MembersInjector<BrandStoryFragment> {
  /**
   * Kept as a Provider and passed on unchanged, so every get() the fragment makes draws from it.
   */
  private final Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider;

  private final Provider<ExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public BrandStoryFragment_MembersInjector(Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider, Provider<ExoPlayerManager> exoPlayerManagerProvider, Provider<Resources> resourcesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BrandStoryFragment> create(Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider, Provider<ExoPlayerManager> exoPlayerManagerProvider, Provider<Resources> resourcesProvider) {
    return new BrandStoryFragment_MembersInjector(viewModelDependenciesProvider, exoPlayerManagerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BrandStoryFragment instance) {
    // Unlike the other two fields, no get() happens here: the fragment receives the provider, not
    // a Dependencies value.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
    // One get() each at injection time; the fragment keeps these values.
    injectExoPlayerManager(instance, exoPlayerManagerProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Plain field assignment, usable without injectMembers.
   */
  public static void injectViewModelDependenciesProvider(BrandStoryFragment instance, Provider<BrandStoryFragmentViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static void injectExoPlayerManager(BrandStoryFragment instance, ExoPlayerManager exoPlayerManager) {
    instance.exoPlayerManager = exoPlayerManager;
  }

  public static void injectResources(BrandStoryFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
