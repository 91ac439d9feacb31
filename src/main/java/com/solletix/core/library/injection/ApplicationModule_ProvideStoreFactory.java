package com.solletix.core.library.injection;

import com.solletix.core.library.stores.Store;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory (written by hand in the generated style) for ApplicationModule.provideStore: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideStoreFactory implements Factory<Store> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Store get() {
    return Preconditions.checkNotNull(
        module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Store> create(ApplicationModule module) {
    return new ApplicationModule_ProvideStoreFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideStore}.
   */
  public static Store proxyProvideStore(ApplicationModule instance) {
    return instance.provideStore();
  }
}
