/*
 * Sets a LookbookFragment's view model factory and resources, calling each provider's get() once
 * per injectMembers call and handing each value to a static setter. Injection must finish before
 * the fragment's lazy viewModel is first read, since that read calls create on the factory.
 * LookbookTilesFragment.onCreate calls inject() before super.onCreate, which keeps that order as
 * long as nothing reads viewModel earlier.
 */
package com.solletix.core.fragments.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbookFragment that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LookbookFragment_MembersInjector implements MembersInjector<LookbookFragment> {
  private final Provider<LookbookViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public LookbookFragment_MembersInjector(Provider<LookbookViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookbookFragment> create(Provider<LookbookViewModel.Factory> viewModelFactoryProvider, Provider<Resources> resourcesProvider) {
    return new LookbookFragment_MembersInjector(viewModelFactoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LookbookFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Static, so one field can be assigned without building an injector.
   */
  public static void injectViewModelFactory(LookbookFragment instance, LookbookViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResources(LookbookFragment instance, Resources resources) {
    // resources is an internal lateinit on LookbookTilesFragment, so its backing field is
    // reachable from this package.
    instance.resources = resources;
  }
}
