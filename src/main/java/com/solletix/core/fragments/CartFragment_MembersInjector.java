/*
 * Dagger members injector that fills the six injected fields of a CartFragment. create wraps the
 * six providers, and injectMembers asks each provider for a value and assigns it through the
 * matching static helper. The helpers write the fragment's fields directly, so those fields must
 * stay non-private and in this package. Each injectMembers call fetches from the providers again;
 * whether that yields new objects depends on how each binding is scoped.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.cart.CartViewModel;

import dagger.MembersInjector;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  // Supplies the factory stored in the fragment's cartFactory field, from which the cart view
  // model is built.
  private final Provider<CartViewModel.Factory> cartFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  // Supplies the RxJava Scheduler that lands in the fragment's mainThread field.
  private final Provider<Scheduler> mainThreadProvider;

  public CartFragment_MembersInjector(Provider<CartViewModel.Factory> cartFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<ThemingEngine> themingEngineProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.cartFactoryProvider = cartFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  // Static factory with the same parameter order as the constructor; it is the entry point used to
  // build this injector.
  public static MembersInjector<CartFragment> create(
      Provider<CartViewModel.Factory> cartFactoryProvider, Provider<Resources> resourcesProvider,
      Provider<ThemingEngine> themingEngineProvider, Provider<StoreTheme> storeThemeProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new CartFragment_MembersInjector(cartFactoryProvider, resourcesProvider, themingEngineProvider, storeThemeProvider, storeConfigurationProvider, mainThreadProvider);
  }

  // Assigns the fields in declaration order, one provider call per field, so a failing provider
  // leaves the fields after it unset.
  @Override
  public void injectMembers(CartFragment instance) {
    injectCartFactory(instance, cartFactoryProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
  }

  // The static helpers can set a single field without a full injection pass, for example to place
  // a test double.
  public static void injectCartFactory(CartFragment instance, CartViewModel.Factory cartFactory) {
    instance.cartFactory = cartFactory;
  }

  public static void injectResources(CartFragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectThemingEngine(CartFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectStoreTheme(CartFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }

  public static void injectStoreConfiguration(CartFragment instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectMainThread(CartFragment instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
