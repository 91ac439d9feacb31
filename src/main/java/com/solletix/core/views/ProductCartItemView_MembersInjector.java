/*
 * Assigns the two injected fields of an existing ProductCartItemView, taking one instance from
 * each provider per injectMembers call. The view reads Resources in its init block right after the
 * component's inject call, so both fields must be set before that call returns.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductCartItemView_MembersInjector implements MembersInjector<ProductCartItemView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductCartItemView_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductCartItemView> create(
      Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider) {
    return new ProductCartItemView_MembersInjector(themingEngineProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ProductCartItemView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectThemingEngine(ProductCartItemView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(ProductCartItemView instance, Resources resources) {
    // Writes the view's injected Resources field directly. Its Kotlin getter is named
    // getResources_2 on the JVM, so View's own getResources is not touched.
    instance.resources = resources;
  }
}
