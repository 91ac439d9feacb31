/*
 * Exposes a LiveStoreStockRepository under the StoreStockRepository type. get() takes the concrete
 * repository from its provider and lets ApplicationModule.provideLiveStoreStockRepository return
 * it as a StoreStockRepository. Code that asks for StoreStockRepository is therefore served
 * through this factory.
 */
package com.solletix.core.library.injection;

import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.StoreStockRepository;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideLiveStoreStockRepository: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideLiveStoreStockRepositoryFactory implements Factory<StoreStockRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete LiveStoreStockRepository; it is read on each get() call.
   */
  private final Provider<LiveStoreStockRepository> repositoryProvider;

  public ApplicationModule_ProvideLiveStoreStockRepositoryFactory(ApplicationModule module,
      Provider<LiveStoreStockRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreStockRepository get() {
    // One provider lookup and one module call happen per get(). This class keeps no instance, so
    // any sharing of the repository depends on the provider or the module. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveStoreStockRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreStockRepository> create(ApplicationModule module,
      Provider<LiveStoreStockRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLiveStoreStockRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideLiveStoreStockRepository}.
   */
  public static StoreStockRepository proxyProvideLiveStoreStockRepository(ApplicationModule instance, LiveStoreStockRepository repository) {
    // Returns the module's StoreStockRepository without the null check that get() applies.
    return instance.provideLiveStoreStockRepository(repository);
  }
}
