/*
 * Copies five dependencies from their providers into the lateinit fields of an existing
 * ProductDescriptionGlanceItemViewable. The view asks the app component for injection in its
 * constructor. Nothing is resolved until injectMembers runs; it then calls each provider once, in
 * declaration order, and assigns each result. Each static inject method sets a single field, so
 * one field can also be assigned on its own. Java can assign the Kotlin properties directly
 * because a lateinit property exposes its backing field with the property's own visibility.
 */
package com.solletix.core.views.productdescription;

import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductDescriptionGlanceItemViewable.
 */
public final class ProductDescriptionGlanceItemViewable_MembersInjector implements MembersInjector<ProductDescriptionGlanceItemViewable> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<CssThemingSubject.Factory> cssFactoryProvider;

  /**
   * The providers are only stored here, so creating an injector resolves no dependency.
   */
  public ProductDescriptionGlanceItemViewable_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.cssFactoryProvider = cssFactoryProvider;
  }

  public static MembersInjector<ProductDescriptionGlanceItemViewable> create(Provider<ThemingEngine> themingEngineProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider) {
    return new ProductDescriptionGlanceItemViewable_MembersInjector(themingEngineProvider, storeConfigurationProvider, storeThemeProvider, extensionProviderProvider, cssFactoryProvider);
  }

  @Override
  public void injectMembers(ProductDescriptionGlanceItemViewable instance) {
    // If a provider throws partway, the fields assigned before it stay set and the later ones stay
    // uninitialised, so reading them throws.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectCssFactory(instance, cssFactoryProvider.get());
  }

  /**
   * The value is stored as passed; a null here leaves the property reading as uninitialised.
   */
  public static void injectThemingEngine(ProductDescriptionGlanceItemViewable instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectStoreConfiguration(ProductDescriptionGlanceItemViewable instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectStoreTheme(ProductDescriptionGlanceItemViewable instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectExtensionProvider(ProductDescriptionGlanceItemViewable instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectCssFactory(ProductDescriptionGlanceItemViewable instance, CssThemingSubject.Factory cssFactory) {
    instance.cssFactory = cssFactory;
  }
}
