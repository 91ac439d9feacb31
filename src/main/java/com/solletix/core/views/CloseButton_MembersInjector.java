package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CloseButton that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class CloseButton_MembersInjector implements MembersInjector<CloseButton> {
  private final Provider<Resources> resourcesProvider;

  public CloseButton_MembersInjector(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CloseButton> create(
      Provider<Resources> resourcesProvider) {
    return new CloseButton_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(CloseButton instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(CloseButton instance, Resources resources) {
    instance.resources = resources;
  }
}
