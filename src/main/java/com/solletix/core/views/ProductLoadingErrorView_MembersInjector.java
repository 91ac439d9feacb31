/*
 * Sets a ProductLoadingErrorView's theming engine and store resources by writing its fields
 * directly, with one provider per field. injectMembers takes a value from each provider and
 * assigns the theming engine first. The static inject methods let other code assign one field
 * alone.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductLoadingErrorView.
 */
public final class ProductLoadingErrorView_MembersInjector implements MembersInjector<ProductLoadingErrorView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductLoadingErrorView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductLoadingErrorView> create(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider) {
    return new ProductLoadingErrorView_MembersInjector(themingEngineProvider, resourcesProvider);
  }

  /**
   * The view reads both fields in onFinishInflate, so they must be set before inflation finishes.
   */
  @Override
  public void injectMembers(ProductLoadingErrorView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the Kotlin lateinit field, whose backing field is exposed with the property's
   * visibility.
   */
  public static void injectThemingEngine(ProductLoadingErrorView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(ProductLoadingErrorView instance, Resources resources) {
    instance.resources = resources;
  }
}
