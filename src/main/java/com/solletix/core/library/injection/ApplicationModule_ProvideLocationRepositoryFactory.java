/*
 * Exposes a LocationRepository under the ILocationRepository type. get() takes the concrete
 * repository from its provider and passes it to ApplicationModule.provideLocationRepository, whose
 * return value is what consumers of ILocationRepository receive.
 */
package com.solletix.core.library.injection;

import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.LocationRepository;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideLocationRepository: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideLocationRepositoryFactory implements Factory<ILocationRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete LocationRepository; it is asked once per get() call.
   */
  private final Provider<LocationRepository> repositoryProvider;

  public ApplicationModule_ProvideLocationRepositoryFactory(ApplicationModule module,
      Provider<LocationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILocationRepository get() {
    // Nothing is cached here, so each call repeats the provider lookup and the module call. A null
    // ILocationRepository throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocationRepository(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocationRepository> create(ApplicationModule module,
      Provider<LocationRepository> repositoryProvider) {
    return new ApplicationModule_ProvideLocationRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideLocationRepository}.
   */
  public static ILocationRepository proxyProvideLocationRepository(ApplicationModule instance, LocationRepository repository) {
    // Passes the caller's repository straight to the module and returns the result unchecked.
    return instance.provideLocationRepository(repository);
  }
}
