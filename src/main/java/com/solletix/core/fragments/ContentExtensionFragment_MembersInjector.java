/*
 * Holds one provider per injectable field of ContentExtensionFragment. injectMembers resolves each
 * once with get() and passes it to a static method that sets that single field. The seven fields
 * are set in declaration order, so calling it again replaces every field with whatever the
 * providers return then. The static methods can also be used alone to set one field.
 */
package com.solletix.core.fragments;

import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a ContentExtensionFragment that already exists. The fields are assigned
 * directly, so they must stay visible within this package and must not be final.
 */
public final class ContentExtensionFragment_MembersInjector implements MembersInjector<ContentExtensionFragment> {
  /**
   * Stored unresolved; nothing is obtained until injectMembers runs.
   */
  private final Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<ExtensionProvider> extensionProviderProvider;

  private final Provider<CssThemingSubject.Factory> cssFactoryProvider;

  private final Provider<LottieManager> lottieManagerProvider;

  /**
   * Providers are stored as given; a null one fails only when injectMembers calls get() on it.
   */
  public ContentExtensionFragment_MembersInjector(Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider, Provider<LottieManager> lottieManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.extensionProviderProvider = extensionProviderProvider;
    this.cssFactoryProvider = cssFactoryProvider;
    this.lottieManagerProvider = lottieManagerProvider;
  }

  /**
   * Same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ContentExtensionFragment> create(Provider<ContentExtensionViewModel.Factory> viewModelFactoryProvider, Provider<StoreTheme> storeThemeProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ThemingEngine> themingEngineProvider, Provider<ExtensionProvider> extensionProviderProvider, Provider<CssThemingSubject.Factory> cssFactoryProvider, Provider<LottieManager> lottieManagerProvider) {
    return new ContentExtensionFragment_MembersInjector(viewModelFactoryProvider, storeThemeProvider, storeConfigurationProvider, themingEngineProvider, extensionProviderProvider, cssFactoryProvider, lottieManagerProvider);
  }

  @Override
  public void injectMembers(ContentExtensionFragment instance) {
    // Each get() runs once per call, so a provider that builds a new object gives this fragment
    // its own instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreTheme(instance, storeThemeProvider.get());
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
    injectThemingEngine(instance, themingEngineProvider.get());
    injectExtensionProvider(instance, extensionProviderProvider.get());
    injectCssFactory(instance, cssFactoryProvider.get());
    injectLottieManager(instance, lottieManagerProvider.get());
  }

  public static void injectViewModelFactory(ContentExtensionFragment instance, ContentExtensionViewModel.Factory viewModelFactory) {
    // Kotlin exposes a lateinit property's backing field with the property's visibility, which is
    // what lets this write reach it.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreTheme(ContentExtensionFragment instance, StoreTheme storeTheme) {
    // A null value is stored as is; reading the Kotlin property afterwards then fails as
    // uninitialized.
    instance.storeTheme = storeTheme;
  }

  public static void injectStoreConfiguration(ContentExtensionFragment instance, StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }

  public static void injectThemingEngine(ContentExtensionFragment instance, ThemingEngine themingEngine) {
    instance.themingEngine = themingEngine;
  }

  public static void injectExtensionProvider(ContentExtensionFragment instance, ExtensionProvider extensionProvider) {
    instance.extensionProvider = extensionProvider;
  }

  public static void injectCssFactory(ContentExtensionFragment instance, CssThemingSubject.Factory cssFactory) {
    instance.cssFactory = cssFactory;
  }

  public static void injectLottieManager(ContentExtensionFragment instance, LottieManager lottieManager) {
    instance.lottieManager = lottieManager;
  }
}
