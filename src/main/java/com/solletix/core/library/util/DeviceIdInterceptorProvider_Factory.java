/*
 * Builds DeviceIdInterceptorProvider instances for Dagger from a preferences provider and a
 * UUID-source provider. Each get() resolves both providers afresh and constructs a new instance.
 * Any single-instance guarantee comes from the component that wraps this factory.
 */
package com.solletix.core.library.util;

import com.solletix.core.library.preferences.Preferences;
import dagger.internal.Factory;
import java.util.UUID;
import java.util.concurrent.Callable;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new DeviceIdInterceptorProvider on every get().
 */
public final class DeviceIdInterceptorProvider_Factory implements Factory<DeviceIdInterceptorProvider> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<Callable<UUID>> uuidProviderProvider;

  public DeviceIdInterceptorProvider_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<Callable<UUID>> uuidProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.uuidProviderProvider = uuidProviderProvider;
  }

  @Override
  public DeviceIdInterceptorProvider get() {
    // Arguments follow the constructor order: preferences first, then the UUID callable.
    return new DeviceIdInterceptorProvider(preferencesProvider.get(), uuidProviderProvider.get());
  }

  public static DeviceIdInterceptorProvider_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<Callable<UUID>> uuidProviderProvider) {
    return new DeviceIdInterceptorProvider_Factory(preferencesProvider, uuidProviderProvider);
  }
}
