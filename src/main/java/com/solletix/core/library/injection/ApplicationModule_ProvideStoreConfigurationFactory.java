/*
 * Hands StoreConfiguration values to the injection graph through the held ApplicationModule; the
 * screen tracker factory in this package takes this type as its input.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.stores.StoreConfiguration;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for ApplicationModule.provideStoreConfiguration: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideStoreConfigurationFactory implements Factory<StoreConfiguration> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStoreConfigurationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StoreConfiguration get() {
    // A null from the module ends here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideStoreConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreConfiguration> create(ApplicationModule module) {
    // Same as calling the constructor, but typed as Factory.
    return new ApplicationModule_ProvideStoreConfigurationFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideStoreConfiguration}.
   */
  public static StoreConfiguration proxyProvideStoreConfiguration(ApplicationModule instance) {
    // Calls the module directly; a null return is not checked.
    return instance.provideStoreConfiguration();
  }
}
