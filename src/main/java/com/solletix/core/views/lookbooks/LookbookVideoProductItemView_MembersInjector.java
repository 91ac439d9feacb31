/*
 * Sets a LookbookVideoProductItemView's store resources and theming engine by writing its fields
 * directly. injectMembers assigns resources first, then the theming engine.
 */
package com.solletix.core.views.lookbooks;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a LookbookVideoProductItemView that already exists. Each call
 * takes a fresh value from each provider.
 */
public final class LookbookVideoProductItemView_MembersInjector implements MembersInjector<LookbookVideoProductItemView> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  /**
   * Keeps providers rather than values, so one injector serves any number of item views.
   */
  public LookbookVideoProductItemView_MembersInjector(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider) {
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<LookbookVideoProductItemView> create(Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider) {
    return new LookbookVideoProductItemView_MembersInjector(resourcesProvider, themingEngineProvider);
  }

  @Override
  public void injectMembers(LookbookVideoProductItemView instance) {
    injectResources(instance, resourcesProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  /**
   * Assigns one field on its own, for code holding a value rather than a provider. The field must
   * be visible in this package and not final.
   */
  public static void injectResources(LookbookVideoProductItemView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectThemingEngine(LookbookVideoProductItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
