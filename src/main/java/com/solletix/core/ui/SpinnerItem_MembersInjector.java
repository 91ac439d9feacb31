/*
 * Sets the theming engine, resources and store theme fields of a SpinnerItem from three providers,
 * asking each provider once per injectMembers call. Each static inject method writes one field and
 * can be called alone. The SpinnerItem constructor reads all three fields right after its inject
 * call, so any field left unset would fail there.
 */
package com.solletix.core.ui;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a SpinnerItem that already exists. The fields are
 * assigned directly, so they must stay visible within this package and must not be final.
 */
public final class SpinnerItem_MembersInjector implements MembersInjector<SpinnerItem> {
  /**
   * Providers are held rather than values, so each injection gets whatever get() returns at that
   * time.
   */
  private final Provider<ThemingEngine> engineProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  public SpinnerItem_MembersInjector(
      Provider<ThemingEngine> engineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    this.engineProvider = engineProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<SpinnerItem> create(
      Provider<ThemingEngine> engineProvider,
      Provider<Resources> resourcesProvider,
      Provider<StoreTheme> storeThemeProvider) {
    return new SpinnerItem_MembersInjector(engineProvider, resourcesProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(SpinnerItem instance) {
    // The order of these three calls does not matter to SpinnerItem, which reads the fields only
    // after injection has finished.
    injectEngine(instance, engineProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  /**
   * Writes the field directly, with no check for null.
   */
  public static void injectEngine(SpinnerItem instance, ThemingEngine engine) {
    instance.engine = engine;
  }

  public static void injectResources(SpinnerItem instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreTheme(SpinnerItem instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
