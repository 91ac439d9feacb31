/*
 * Fills the dependency fields of an already constructed StoreListItemViewModel. injectMembers
 * resolves six providers in a fixed order and assigns each result directly onto the instance. The
 * static inject methods each set one field, so they can also be called on their own. Because they
 * write the fields directly, those fields must be visible from this package.
 */
package com.solletix.core.viewmodels;

import android.content.Context;

import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreListItemViewModel_MembersInjector implements MembersInjector<StoreListItemViewModel> {
  /**
   * Providers are stored unresolved, and get() runs again on every injectMembers call. Two
   * injected instances may therefore receive the same object or different ones, depending on each
   * provider's binding.
   */
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public StoreListItemViewModel_MembersInjector(Provider<ThemingEngine> themingEngineProvider,
      Provider<ImageService> imageServiceProvider, Provider<StoreTheme> storeThemeProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  /**
   * Static equivalent of the constructor, returning the instance typed only as a MembersInjector.
   */
  public static MembersInjector<StoreListItemViewModel> create(
      Provider<ThemingEngine> themingEngineProvider, Provider<ImageService> imageServiceProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<Resources> resourcesProvider,
      Provider<Context> contextProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new StoreListItemViewModel_MembersInjector(themingEngineProvider, imageServiceProvider, storeThemeProvider, resourcesProvider, contextProvider, storeConfigurationProvider);
  }

  /**
   * Overwrites whatever these fields held before, in order from themingEngine to
   * storeConfiguration. If a provider throws, the fields assigned before it keep their new values
   * and the later fields stay unchanged.
   */
  @Override
  public void injectMembers(StoreListItemViewModel instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectImageService(instance, imageServiceProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  /**
   * A plain field write with no null check, so passing null clears the field.
   */
  public static void injectThemingEngine(StoreListItemViewModel instance,
      ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectImageService(StoreListItemViewModel instance,
      ImageService imageService) {
    instance.imageService = imageService;
  }

  public static void injectStoreTheme(StoreListItemViewModel instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectResources(StoreListItemViewModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(StoreListItemViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectStoreConfiguration(StoreListItemViewModel instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
