package com.solletix.core.views.lookbooks;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbookVideoView that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class LookbookVideoView_MembersInjector implements MembersInjector<LookbookVideoView> {
  private final Provider<Resources> resourcesProvider;

  public LookbookVideoView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LookbookVideoView> create(Provider<Resources> resourcesProvider) {
    return new LookbookVideoView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(LookbookVideoView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(LookbookVideoView instance, Resources resources) {
    instance.resources = resources;
  }
}
