package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new StoreListItemsViewModel on every get() and then sets its injected resources, as
 * Dagger does for a class with both an injectable constructor and injectable fields.
 */
public final class StoreListItemsViewModel_Factory implements Factory<StoreListItemsViewModel> {
  private final Provider<Resources> resourcesProvider;

  public StoreListItemsViewModel_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StoreListItemsViewModel get() {
    StoreListItemsViewModel instance = newInstance();
    StoreListItemsViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    return instance;
  }

  public static StoreListItemsViewModel_Factory create(Provider<Resources> resourcesProvider) {
    return new StoreListItemsViewModel_Factory(resourcesProvider);
  }

  public static StoreListItemsViewModel newInstance() {
    return new StoreListItemsViewModel();
  }
}
