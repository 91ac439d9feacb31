package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CategoryRecommendationsListView that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class CategoryRecommendationsListView_MembersInjector implements MembersInjector<CategoryRecommendationsListView> {
  private final Provider<Resources> resourcesProvider;

  public CategoryRecommendationsListView_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CategoryRecommendationsListView> create(Provider<Resources> resourcesProvider) {
    return new CategoryRecommendationsListView_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(CategoryRecommendationsListView instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(CategoryRecommendationsListView instance, Resources resources) {
    instance.resources = resources;
  }
}
