/*
 * Assigns the four dependencies of a ConfigurableItemOptionView from providers supplied when the
 * injector is built; injectMembers fetches one value from each provider and hands it to a static
 * setter that writes the view's field directly.
 */
package com.solletix.core.views;

import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ConfigurableItemOptionView.
 */
public final class ConfigurableItemOptionView_MembersInjector implements MembersInjector<ConfigurableItemOptionView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionManager<?, ?>> extensionManagerProvider;

  private final Provider<StorefrontApiController> sfApiControllerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Each provider is kept, not resolved, so every injectMembers call asks for a value again;
   * whether that value is shared depends on the provider's binding.
   */
  public ConfigurableItemOptionView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionManager<?, ?>> extensionManagerProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<Resources> resourcesProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.extensionManagerProvider = extensionManagerProvider;
    this.sfApiControllerProvider = sfApiControllerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ConfigurableItemOptionView> create(Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionManager<?, ?>> extensionManagerProvider, Provider<StorefrontApiController> sfApiControllerProvider, Provider<Resources> resourcesProvider) {
    return new ConfigurableItemOptionView_MembersInjector(themingEngineProvider, extensionManagerProvider, sfApiControllerProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ConfigurableItemOptionView instance) {
    // Runs in field order: theming engine, extension manager, storefront controller, resources;
    // each provider's get() is called once per injection.
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionManager(instance, extensionManagerProvider.get());
    injectSfApiController(instance, sfApiControllerProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * These setters write the Kotlin lateinit fields directly; Kotlin gives such a field its
   * setter's visibility, so those properties must keep a setter this package can reach, and a
   * write marks the property as initialized.
   */
  public static void injectThemingEngine(ConfigurableItemOptionView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionManager(ConfigurableItemOptionView instance, ExtensionManager<?, ?> extensionManager) {
    instance.extensionManager = extensionManager;
  }

  public static void injectSfApiController(ConfigurableItemOptionView instance, StorefrontApiController sfApiController) {
    instance.sfApiController = sfApiController;
  }

  /**
   * Writes the field itself, not through the renamed getStoreResources getter, so the JvmName on
   * the getter does not affect injection.
   */
  public static void injectResources(ConfigurableItemOptionView instance, Resources resources) {
    instance.resources = resources;
  }
}
