/*
 * Builds ScreenTracker values for the injection graph from a StoreConfiguration: each get()
 * fetches the configuration from its provider, hands it to the held ApplicationModule, and rejects
 * a null result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.stores.StoreConfiguration;
import com.synelix.debug.utils.screentracking.ScreenTracker;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideScreenTracker: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideScreenTrackerFactory implements Factory<ScreenTracker> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so the tracker is built from whatever configuration this provider
   * yields at that moment.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public ApplicationModule_ProvideScreenTrackerFactory(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.module = module;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  @Override
  public ScreenTracker get() {
    // A null tracker from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.provideScreenTracker(storeConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenTracker> create(ApplicationModule module,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new ApplicationModule_ProvideScreenTrackerFactory(module, storeConfigurationProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideScreenTracker}.
   */
  public static ScreenTracker proxyProvideScreenTracker(ApplicationModule instance, StoreConfiguration storeConfiguration) {
    // For callers that already hold a StoreConfiguration; there is no provider lookup and no null
    // check.
    return instance.provideScreenTracker(storeConfiguration);
  }
}
