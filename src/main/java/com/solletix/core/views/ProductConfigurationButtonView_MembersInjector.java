/*
 * Assigns the theming engine of an existing ProductConfigurationButtonView from a provider.
 */
package com.solletix.core.views;

import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the theming engine of a ProductConfigurationButtonView.
 */
public final class ProductConfigurationButtonView_MembersInjector implements MembersInjector<ProductConfigurationButtonView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  public ProductConfigurationButtonView_MembersInjector(Provider<ThemingEngine> themingEngineProvider) {
    this.themingEngineProvider = themingEngineProvider;
  }

  public static MembersInjector<ProductConfigurationButtonView> create(Provider<ThemingEngine> themingEngineProvider) {
    return new ProductConfigurationButtonView_MembersInjector(themingEngineProvider);
  }

  @Override
  public void injectMembers(ProductConfigurationButtonView instance) {
    // The view calls themeView in its init block right after the component's inject call. The
    // engine must therefore be set here before that call returns, or reading the lateinit field
    // throws.
    injectThemingEngine(instance, themingEngineProvider.get());
  }

  public static void injectThemingEngine(ProductConfigurationButtonView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }
}
