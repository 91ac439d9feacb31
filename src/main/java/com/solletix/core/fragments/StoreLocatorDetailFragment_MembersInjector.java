package com.solletix.core.fragments;

import com.solletix.core.viewmodels.StoreDetailViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a StoreLocatorDetailFragment that already exists. The provider
 * itself is stored, so the fragment resolves the dependencies when it creates its view model.
 */
public final class StoreLocatorDetailFragment_MembersInjector implements MembersInjector<StoreLocatorDetailFragment> {
  private final Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider;

  public StoreLocatorDetailFragment_MembersInjector(Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    this.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }

  public static MembersInjector<StoreLocatorDetailFragment> create(Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    return new StoreLocatorDetailFragment_MembersInjector(viewModelDependenciesProvider);
  }

  @Override
  public void injectMembers(StoreLocatorDetailFragment instance) {
    injectViewModelDependenciesProvider(instance, viewModelDependenciesProvider);
  }

  public static void injectViewModelDependenciesProvider(StoreLocatorDetailFragment instance, Provider<StoreDetailViewModel.Dependencies> viewModelDependenciesProvider) {
    instance.viewModelDependenciesProvider = viewModelDependenciesProvider;
  }
}
