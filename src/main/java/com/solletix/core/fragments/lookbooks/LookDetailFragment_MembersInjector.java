/*
 * Sets the view model factory and resources of a LookDetailFragment from two providers, calling
 * get() once on each per injectMembers call. The factory must be set before the fragment's lazy
 * viewModel is first read, because that read calls create on it.
 */
package com.solletix.core.fragments.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookDetailFragment that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LookDetailFragment_MembersInjector implements MembersInjector<LookDetailFragment> {
  private final Provider<LookDetailViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LookDetailFragment_MembersInjector(Provider<LookDetailViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookDetailFragment> create(Provider<LookDetailViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    return new LookDetailFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LookDetailFragment instance) {
    // Factory first, then resources; each value goes through its own static setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectViewModelFactory(LookDetailFragment instance, LookDetailViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field declared in the base LookbookTilesFragment, the same assignment that the
   * injectors for LookbookFragment and LookbooksFragment make.
   */
  public static void injectResources(LookDetailFragment instance, Resources resources) {
    instance.resources = resources;
  }
}
