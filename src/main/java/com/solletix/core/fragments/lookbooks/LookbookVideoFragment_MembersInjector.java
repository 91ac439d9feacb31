/*
 * Hands a LookbookVideoFragment a provider of its view model's dependencies rather than a value
 * from it. injectMembers never calls get(), so the fragment decides when and how often to obtain
 * Dependencies. Whether repeated get() calls return the same instance depends on how that provider
 * is bound.
 */
package com.solletix.core.fragments.lookbooks;

import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable field of a LookbookVideoFragment that already exists: the provider of its
 * view model's dependencies, stored itself rather than one value.
 */
public final class LookbookVideoFragment_MembersInjector implements MembersInjector<LookbookVideoFragment> {
  private final Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider;

  public LookbookVideoFragment_MembersInjector(Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    this.viewModelDependenciesProviderProvider = viewModelDependenciesProviderProvider;
  }

  public static MembersInjector<LookbookVideoFragment> create(Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProviderProvider) {
    return new LookbookVideoFragment_MembersInjector(viewModelDependenciesProviderProvider);
  }

  @Override
  public void injectMembers(LookbookVideoFragment instance) {
    // The provider is stored in the fragment as is.
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProviderProvider);
  }

  /**
   * Static, so a provider can be assigned to a fragment without building an injector.
   */
  public static void injectViewModelDependenciesProvider(LookbookVideoFragment instance, Provider<LookbookVideoViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
