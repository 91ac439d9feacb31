/*
 * Supplies ContentViewModel.Factory instances to Dagger. Each get() reads the current Resources
 * and BottomTabProvider from their providers and passes them to a new factory, so nothing is kept
 * between calls. The static create builds this class from the same two providers.
 */
package com.solletix.core.viewmodels.navigation;

import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ContentViewModel.Factory on every get().
 */
public final class ContentViewModel_Factory_Factory implements Factory<ContentViewModel.Factory> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<BottomTabProvider> bottomTabProviderProvider;

  public ContentViewModel_Factory_Factory(
      Provider<Resources> resourcesProvider,
      Provider<BottomTabProvider> bottomTabProviderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.bottomTabProviderProvider = bottomTabProviderProvider;
  }

  @Override
  public ContentViewModel.Factory get() {
    // The providers are asked on every call, not at construction, so whether successive factories
    // share their Resources and BottomTabProvider depends on how those bindings are scoped.
    return new ContentViewModel.Factory(resourcesProvider.get(), bottomTabProviderProvider.get());
  }

  public static ContentViewModel_Factory_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<BottomTabProvider> bottomTabProviderProvider) {
    return new ContentViewModel_Factory_Factory(resourcesProvider, bottomTabProviderProvider);
  }
}
