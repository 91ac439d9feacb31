/*
 * Supplies DeveloperPreferences built from a StoreConfiguration and a Resources. Both are taken
 * from their providers each time get() runs and handed to
 * ApplicationModule.provideDeveloperPreferences. Nothing is cached here, so every call makes two
 * provider lookups and one module call. A null result is rejected before it can be injected.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideDeveloperPreferences: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideDeveloperPreferencesFactory implements Factory<DeveloperPreferences> {
  private final ApplicationModule module;

  /**
   * Source of the StoreConfiguration argument; it is passed first to the module method.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Source of the Resources argument; it is passed second to the module method.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * StoreConfiguration comes before Resources here, the same order as in create(), the proxy and
   * the module method.
   */
  public ApplicationModule_ProvideDeveloperPreferencesFactory(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public DeveloperPreferences get() {
    // The arguments are evaluated left to right: storeConfigurationProvider, then
    // resourcesProvider. If the first throws, Resources is never requested. A null
    // DeveloperPreferences throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeveloperPreferences(storeConfigurationProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeveloperPreferences> create(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<Resources> resourcesProvider) {
    return new ApplicationModule_ProvideDeveloperPreferencesFactory(module, storeConfigurationProvider, resourcesProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideDeveloperPreferences}.
   */
  public static DeveloperPreferences proxyProvideDeveloperPreferences(ApplicationModule instance, StoreConfiguration storeConfiguration, Resources resources) {
    // Both arguments come from the caller, and the result is not checked for null.
    return instance.provideDeveloperPreferences(storeConfiguration, resources);
  }
}
