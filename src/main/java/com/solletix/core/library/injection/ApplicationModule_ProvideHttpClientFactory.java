/*
 * Supplies the OkHttpClient binding by resolving four dependencies from their providers and
 * passing them to provideHttpClient on the held module. Each get() call resolves the providers in
 * parameter order and runs the module method again. Any caching of the client happens outside this
 * class. create builds an instance from the same arguments, and proxyProvideHttpClient calls the
 * module method with values that are already resolved.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.NetworkInterceptorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<StoreConfiguration> configurationProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * The wildcard accepts a provider of any NetworkInterceptorProvider subtype.
   */
  private final Provider<? extends NetworkInterceptorProvider> networkInterceptorProviderProvider;

  public ApplicationModule_ProvideHttpClientFactory(ApplicationModule module,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<StoreConfiguration> configurationProvider, Provider<Resources> resourcesProvider,
      Provider<? extends NetworkInterceptorProvider> networkInterceptorProviderProvider) {
    this.module = module;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.configurationProvider = configurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.networkInterceptorProviderProvider = networkInterceptorProviderProvider;
  }

  @Override
  public OkHttpClient get() {
    // If provideHttpClient returns null, checkNotNull throws with this message, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideHttpClient(developerPreferencesProvider.get(), configurationProvider.get(), resourcesProvider.get(), networkInterceptorProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApplicationModule module,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<StoreConfiguration> configurationProvider, Provider<Resources> resourcesProvider,
      Provider<? extends NetworkInterceptorProvider> networkInterceptorProviderProvider) {
    return new ApplicationModule_ProvideHttpClientFactory(module, developerPreferencesProvider, configurationProvider, resourcesProvider, networkInterceptorProviderProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideHttpClient}.
   */
  public static OkHttpClient proxyProvideHttpClient(ApplicationModule instance,
      DeveloperPreferences developerPreferences, StoreConfiguration configuration,
      Resources resources, NetworkInterceptorProvider networkInterceptorProvider) {
    // Bypasses both the providers and the null check, so any result from the module method is
    // returned as is.
    return instance.provideHttpClient(developerPreferences, configuration, resources, networkInterceptorProvider);
  }
}
