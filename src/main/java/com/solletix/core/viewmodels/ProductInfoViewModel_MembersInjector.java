/*
 * Sets the two lateinit properties of a ProductInfoViewModel after construction, because the view
 * model's constructor does not take them. injectMembers reads each provider once per call and
 * writes the store configuration first, then resources. The static setters let a component assign
 * one value directly. Until both are set, reading either property throws, as Kotlin does for an
 * unset lateinit.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ProductInfoViewModel that already exists.
 */
public final class ProductInfoViewModel_MembersInjector implements MembersInjector<ProductInfoViewModel> {
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public ProductInfoViewModel_MembersInjector(Provider<StoreConfiguration> storeConfigurationProvider, Provider<Resources> resourcesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ProductInfoViewModel> create(Provider<StoreConfiguration> storeConfigurationProvider, Provider<Resources> resourcesProvider) {
    return new ProductInfoViewModel_MembersInjector(storeConfigurationProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ProductInfoViewModel instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  /**
   * Writes the field directly, so a second call replaces any value set earlier.
   */
  public static void injectStoreConfiguration(ProductInfoViewModel instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectResources(ProductInfoViewModel instance, Resources resources) {
    instance.resources = resources;
  }
}
