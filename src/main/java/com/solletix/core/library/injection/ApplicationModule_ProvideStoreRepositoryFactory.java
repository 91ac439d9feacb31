/*
 * Supplies the IStoreRepository interface to the injection graph: each get() takes a concrete
 * StoreRepository from its provider and lets the held ApplicationModule turn it into the interface
 * value, rejecting null.
 */
package com.solletix.core.library.injection;

import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.StoreRepository;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideStoreRepository: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideStoreRepositoryFactory implements Factory<IStoreRepository> {
  private final ApplicationModule module;

  /**
   * Source of the concrete StoreRepository passed to the module; asked once per get().
   */
  private final Provider<StoreRepository> storeRepositoryProvider;

  public ApplicationModule_ProvideStoreRepositoryFactory(ApplicationModule module,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.module = module;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public IStoreRepository get() {
    // The concrete repository is fetched first and handed to the module; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStoreRepository(storeRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IStoreRepository> create(ApplicationModule module,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new ApplicationModule_ProvideStoreRepositoryFactory(module, storeRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideStoreRepository}.
   */
  public static IStoreRepository proxyProvideStoreRepository(ApplicationModule instance, StoreRepository storeRepository) {
    // Binds a StoreRepository the caller already has, skipping both the provider and the null
    // check.
    return instance.provideStoreRepository(storeRepository);
  }
}
