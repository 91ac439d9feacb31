package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a FilterButton that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class FilterButton_MembersInjector implements MembersInjector<FilterButton> {
  private final Provider<Resources> resourcesProvider;

  public FilterButton_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<FilterButton> create(Provider<Resources> resourcesProvider) {
    return new FilterButton_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(FilterButton instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(FilterButton instance, Resources resources) {
    instance.resources = resources;
  }
}
