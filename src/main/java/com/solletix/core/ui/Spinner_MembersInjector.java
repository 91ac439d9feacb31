package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a Spinner that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class Spinner_MembersInjector implements MembersInjector<Spinner> {
  private final Provider<Resources> resourcesProvider;

  public Spinner_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<Spinner> create(Provider<Resources> resourcesProvider) {
    return new Spinner_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(Spinner instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(Spinner instance, Resources resources) {
    instance.resources = resources;
  }
}
