/*
 * Dagger factory for StoreSearchViewModel.Dependencies: get() resolves the resources provider and
 * wraps the result, so each call yields a new Dependencies holder, which StoreSearchViewModel
 * takes as its only constructor argument.
 */
package com.solletix.core.viewmodels.search;

import com.solletix.core.library.resources.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreSearchViewModel_Dependencies_Factory implements Factory<StoreSearchViewModel.Dependencies> {
  private final Provider<Resources> resourcesProvider;

  public StoreSearchViewModel_Dependencies_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreSearchViewModel.Dependencies get() {
    return new StoreSearchViewModel.Dependencies(resourcesProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static StoreSearchViewModel_Dependencies_Factory create(Provider<Resources> resourcesProvider) {
    return new StoreSearchViewModel_Dependencies_Factory(resourcesProvider);
  }
}
