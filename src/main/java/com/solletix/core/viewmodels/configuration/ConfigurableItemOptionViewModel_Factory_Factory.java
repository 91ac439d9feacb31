/*
 * A Dagger Factory that makes a new ConfigurableItemOptionViewModel.Factory on every get() call.
 * The seven collaborators it needs are held as providers from construction and resolved only when
 * get() runs. The Factory it builds stores all seven, but its create passes only the item, the
 * option and the two flags on to the view model.
 */
package com.solletix.core.viewmodels.configuration;

import android.content.Context;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ConfigurableItemOptionViewModel.Factory; every get() builds a new one.
 */
public final class ConfigurableItemOptionViewModel_Factory_Factory implements Factory<ConfigurableItemOptionViewModel.Factory> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved while this factory is
   * being built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  /**
   * The providers are stored exactly as given, and none is checked here. A missing one shows up
   * only when get() calls it.
   */
  public ConfigurableItemOptionViewModel_Factory_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.pricePairViewModelFactoryProvider = pricePairViewModelFactoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.lastSelectedSizeStorageProvider = lastSelectedSizeStorageProvider;
  }

  /**
   * Asks the seven providers in order, from context to last-selected-size storage, which is the
   * order of the Factory constructor's parameters. Two calls give two separate Factory instances,
   * built from whatever the providers return at each call.
   */
  @Override
  public ConfigurableItemOptionViewModel.Factory get() {
    return new ConfigurableItemOptionViewModel.Factory(contextProvider.get(), resourcesProvider.get(), imageServiceProvider.get(), storeConfigurationProvider.get(), pricePairViewModelFactoryProvider.get(), storefrontApiControllerProvider.get(), lastSelectedSizeStorageProvider.get());
  }

  /**
   * A static alternative to the constructor, with the same parameter order, returning a new
   * instance each time.
   */
  public static ConfigurableItemOptionViewModel_Factory_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<PricePairViewModel.Factory> pricePairViewModelFactoryProvider,
      Provider<StorefrontApiController> storefrontApiControllerProvider,
      Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider) {
    return new ConfigurableItemOptionViewModel_Factory_Factory(contextProvider, resourcesProvider, imageServiceProvider, storeConfigurationProvider, pricePairViewModelFactoryProvider, storefrontApiControllerProvider, lastSelectedSizeStorageProvider);
  }
}
