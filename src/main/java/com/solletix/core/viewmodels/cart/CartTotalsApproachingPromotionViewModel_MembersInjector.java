/*
 * Fills the two injected fields of CartTotalsApproachingPromotionViewModel, store configuration
 * first and resources second, each read from its Provider at the moment injectMembers runs.
 */
package com.solletix.core.viewmodels.cart;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartTotalsApproachingPromotionViewModel_MembersInjector implements MembersInjector<CartTotalsApproachingPromotionViewModel> {
  // Providers are kept instead of values, so nothing is resolved until an instance is injected.
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  public CartTotalsApproachingPromotionViewModel_MembersInjector(
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CartTotalsApproachingPromotionViewModel> create(
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new CartTotalsApproachingPromotionViewModel_MembersInjector(storeConfigurationProvider, resourcesProvider);
  }

  // Has to run before formattedText is called, since reading either lateinit field before it is
  // set throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(CartTotalsApproachingPromotionViewModel instance) {
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  // The static setters let a caller fill one field with a value it already holds, without going
  // through a Provider.
  public static void injectStoreConfiguration(CartTotalsApproachingPromotionViewModel instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectResources(CartTotalsApproachingPromotionViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }
}
