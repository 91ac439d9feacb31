/*
 * Dagger members injector that sets a CartButton's cart coordinator, resources, store
 * configuration and store theme. It keeps one provider per field. injectMembers asks each provider
 * for an instance and passes it to the matching static setter, which writes the field directly.
 * The setters can also be called on their own to set a single field.
 */
package com.solletix.core.views;

import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a CartButton that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class CartButton_MembersInjector implements MembersInjector<CartButton> {
  private final Provider<CartCoordinator> cartCoordinatorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  /**
   * Providers are stored, not called, so no dependency is created until injectMembers runs.
   */
  public CartButton_MembersInjector(Provider<CartCoordinator> cartCoordinatorProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider) {
    this.cartCoordinatorProvider = cartCoordinatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.storeThemeProvider = storeThemeProvider;
  }

  public static MembersInjector<CartButton> create(Provider<CartCoordinator> cartCoordinatorProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<StoreTheme> storeThemeProvider) {
    return new CartButton_MembersInjector(cartCoordinatorProvider, resourcesProvider, storeConfigurationProvider, storeThemeProvider);
  }

  @Override
  public void injectMembers(CartButton instance) {
    // Fields are filled in the order they are declared, with one get per provider per call;
    // whether repeated calls receive the same instance depends on each provider's binding.
    injectCartCoordinator(instance, cartCoordinatorProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  /**
   * Because the field is written directly, CartButton's injected fields have to stay
   * package-visible and not final.
   */
  public static void injectCartCoordinator(CartButton instance, CartCoordinator cartCoordinator) {
    instance.cartCoordinator = cartCoordinator;
  }

  public static void injectResources(CartButton instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectStoreConfiguration(CartButton instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectStoreTheme(CartButton instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
