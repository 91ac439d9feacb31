/*
 * Assigns a ThemingEngine, a Resources and a StoreConfiguration from three providers to an
 * existing PricePairView, in that order. The view's init reads themingEngine right after
 * injection, before it calls themeView, so that field must be set by then. Each static injector
 * writes one field directly and can be used alone. The fields must stay visible to this class and
 * must not be final.
 */
package com.solletix.core.views;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.ThemingEngine;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a PricePairView.
 */
public final class PricePairView_MembersInjector implements MembersInjector<PricePairView> {
  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Only the providers are kept; values are fetched on each injectMembers call.
   */
  public PricePairView_MembersInjector(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.themingEngineProvider = themingEngineProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<PricePairView> create(Provider<ThemingEngine> themingEngineProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new PricePairView_MembersInjector(themingEngineProvider, resourcesProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(PricePairView instance) {
    injectThemingEngine(instance, themingEngineProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  /**
   * Of the three fields, this is the only one the view's init reads.
   */
  public static void injectThemingEngine(PricePairView instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectResources(PricePairView instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(PricePairView instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
