/*
 * Sets the resources and storeTheme fields of an existing PickUpPointItemView from two providers;
 * injectMembers fills resources first, then storeTheme. The view's init reads both fields right
 * after injection, so both assignments must complete there. The static injectors write the fields
 * directly and can each be used alone.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a PickUpPointItemView that already exists: the resources and the
 * store theme.
 */
public final class PickUpPointItemView_MembersInjector implements MembersInjector<PickUpPointItemView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  /**
   * Stores the providers; their values are fetched on each injectMembers call.
   */
  public PickUpPointItemView_MembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<PickUpPointItemView> create(
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    return new PickUpPointItemView_MembersInjector(resourcesProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(PickUpPointItemView instance) {
    injectResources(instance, resourcesProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectResources(PickUpPointItemView instance,
      Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreTheme(PickUpPointItemView instance,
      StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
