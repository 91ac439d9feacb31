/*
 * Sets the resources field of an existing PickUpPointSelectionView from a provider. setItems later
 * reads that field for the padding and the empty-list note. injectResources writes the field
 * directly and can be used alone.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable field of a PickUpPointSelectionView that already exists: the resources.
 */
public final class PickUpPointSelectionView_MembersInjector implements MembersInjector<PickUpPointSelectionView> {
  private final Provider<Resources> resourcesProvider;

  public PickUpPointSelectionView_MembersInjector(
      Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PickUpPointSelectionView> create(
      Provider<Resources> resourcesProvider) {
    return new PickUpPointSelectionView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(PickUpPointSelectionView instance) {
    // The provider is asked again on each injection.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(PickUpPointSelectionView instance,
      Resources resources) {
    instance.resources = resources;
  }
}
