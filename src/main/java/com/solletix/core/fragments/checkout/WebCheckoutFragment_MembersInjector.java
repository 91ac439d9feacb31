/*
 * Sets a WebCheckoutFragment's three injected fields from providers it keeps from construction.
 * injectMembers calls each provider's get() once per call and passes the value to one static
 * setter per field, in the order view model factory, configuration, theme. The static setters can
 * also be called alone with a value already in hand. Each setter writes the field directly, so the
 * fragment's fields must be reachable from this package and must not be final.
 */
package com.solletix.core.fragments.checkout;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a WebCheckoutFragment that already exists: its view model
 * factory, the store theme and the store configuration.
 */
public final class WebCheckoutFragment_MembersInjector implements MembersInjector<WebCheckoutFragment> {
  /**
   * A Provider rather than a value: get() runs again on every injectMembers call, so whether two
   * fragments share one factory depends on how the provider is bound.
   */
  private final Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public WebCheckoutFragment_MembersInjector(Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  /**
   * Does the same as the constructor; each call builds a new injector holding the three given
   * providers.
   */
  public static MembersInjector<WebCheckoutFragment> create(
      Provider<WebCheckoutViewModel.Factory> viewModelFactoryProvider,
      Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider) {
    return new WebCheckoutFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(WebCheckoutFragment instance) {
    // Configuration is set before theme here, the reverse of the field order; this matters only if
    // a provider's get() has side effects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
  }

  public static void injectViewModelFactory(WebCheckoutFragment instance,
      WebCheckoutViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreConfiguration(WebCheckoutFragment instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectStoreTheme(WebCheckoutFragment instance, StoreTheme storeTheme) {
    instance.storeTheme = storeTheme;
  }
}
