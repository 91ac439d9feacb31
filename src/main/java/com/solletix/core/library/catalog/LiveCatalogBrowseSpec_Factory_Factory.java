/*
 * Supplies LiveCatalogBrowseSpec.Factory to the dependency graph: each get() resolves the menu
 * controller and store configuration providers and wraps them in a new factory. That factory's
 * create call then binds one category id to make a LiveCatalogBrowseSpec.
 */
package com.solletix.core.library.catalog;

import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds LiveCatalogBrowseSpec.Factory from the menu controller and the store configuration; unscoped.
 */
public final class LiveCatalogBrowseSpec_Factory_Factory implements Factory<LiveCatalogBrowseSpec.Factory> {
  private final Provider<CatalogMenuController> menuControllerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public LiveCatalogBrowseSpec_Factory_Factory(Provider<CatalogMenuController> menuControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.menuControllerProvider = menuControllerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public LiveCatalogBrowseSpec.Factory get() {
    // The providers are queried only here, once per get() call, and never in the constructor.
    return new LiveCatalogBrowseSpec.Factory(menuControllerProvider.get(), storeConfigurationProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor.
   */
  public static LiveCatalogBrowseSpec_Factory_Factory create(Provider<CatalogMenuController> menuControllerProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new LiveCatalogBrowseSpec_Factory_Factory(menuControllerProvider, storeConfigurationProvider);
  }
}
