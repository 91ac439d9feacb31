/*
 * Sets a VideoActionsView's store resources by writing its lateinit field with a value from one
 * provider.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the resources of a VideoActionsView.
 */
public final class VideoActionsView_MembersInjector implements MembersInjector<VideoActionsView> {
  private final Provider<Resources> resourcesProvider;

  public VideoActionsView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<VideoActionsView> create(Provider<Resources> resourcesProvider) {
    return new VideoActionsView_MembersInjector(resourcesProvider);
  }

  /**
   * bind reads this field for the button labels, so this must run before the first bind.
   */
  @Override
  public void injectMembers(VideoActionsView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Assigns the field alone, skipping the provider.
   */
  public static void injectResources(VideoActionsView instance, Resources resources) {
    instance.resources = resources;
  }
}
