/*
 * Sets the store resources of a StoreLocatorSwitchNavigationView by writing its lateinit field
 * directly with a value from one provider.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable field of a StoreLocatorSwitchNavigationView that already exists.
 */
public final class StoreLocatorSwitchNavigationView_MembersInjector implements MembersInjector<StoreLocatorSwitchNavigationView> {
  private final Provider<Resources> resourcesProvider;

  public StoreLocatorSwitchNavigationView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<StoreLocatorSwitchNavigationView> create(Provider<Resources> resourcesProvider) {
    return new StoreLocatorSwitchNavigationView_MembersInjector(resourcesProvider);
  }

  /**
   * The view's init builds its tab labels from this field, so this must run before that.
   */
  @Override
  public void injectMembers(StoreLocatorSwitchNavigationView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Lets the field be assigned alone, without a provider.
   */
  public static void injectResources(StoreLocatorSwitchNavigationView instance, Resources resources) {
    instance.resources = resources;
  }
}
