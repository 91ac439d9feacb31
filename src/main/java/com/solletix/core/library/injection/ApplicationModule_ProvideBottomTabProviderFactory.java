/*
 * Builds a BottomTabProvider from four dependencies: Resources, AccountManager, StoreConfiguration
 * and TopLevelNavigationManager. Each is taken from its own provider at the moment get() runs and
 * handed to ApplicationModule.provideBottomTabProvider. The constructor only stores the providers
 * and calls none of them. All four providers must therefore be non-null before get() is first
 * called, or that call throws.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideBottomTabProvider: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideBottomTabProviderFactory implements Factory<BottomTabProvider> {
  /**
   * The module whose provideBottomTabProvider turns the four dependencies into the result.
   */
  private final ApplicationModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  /**
   * The parameter order here matches create(), the proxy and the module method's argument list.
   */
  public ApplicationModule_ProvideBottomTabProviderFactory(ApplicationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.topLevelNavigationManagerProvider = topLevelNavigationManagerProvider;
  }

  @Override
  public BottomTabProvider get() {
    // Java evaluates these arguments left to right, so resourcesProvider is asked first and
    // topLevelNavigationManagerProvider last. If one provider throws, the later ones are not
    // called and the module method never runs. A null BottomTabProvider from the module then fails
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBottomTabProvider(resourcesProvider.get(), accountManagerProvider.get(), storeConfigurationProvider.get(), topLevelNavigationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomTabProvider> create(ApplicationModule module,
      Provider<Resources> resourcesProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider) {
    return new ApplicationModule_ProvideBottomTabProviderFactory(module, resourcesProvider, accountManagerProvider, storeConfigurationProvider, topLevelNavigationManagerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideBottomTabProvider}.
   */
  public static BottomTabProvider proxyProvideBottomTabProvider(ApplicationModule instance, Resources resources, AccountManager accountManager, StoreConfiguration storeConfiguration, TopLevelNavigationManager topLevelNavigationManager) {
    // The caller supplies all four values itself, none are checked for null, and the result is
    // returned without a null check.
    return instance.provideBottomTabProvider(resources, accountManager, storeConfiguration, topLevelNavigationManager);
  }
}
