package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a Toolbar that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class Toolbar_MembersInjector implements MembersInjector<Toolbar> {
  private final Provider<Resources> resourcesProvider;

  public Toolbar_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<Toolbar> create(Provider<Resources> resourcesProvider) {
    return new Toolbar_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(Toolbar instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(Toolbar instance, Resources resources) {
    instance.resources = resources;
  }
}
