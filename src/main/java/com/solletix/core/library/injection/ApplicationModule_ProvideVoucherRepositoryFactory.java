/*
 * Supplies the IVoucherRepository interface to the injection graph: each get() takes an
 * HSVoucherRepository from its provider and hands it to the held ApplicationModule, which returns
 * the interface value; a null result is refused.
 */
package com.solletix.core.library.injection;

import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.IVoucherRepository;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideVoucherRepository: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideVoucherRepositoryFactory implements Factory<IVoucherRepository> {
  private final ApplicationModule module;

  /**
   * Queried once per get() for the concrete repository that the module receives.
   */
  private final Provider<HSVoucherRepository> hsVoucherRepositoryProvider;

  public ApplicationModule_ProvideVoucherRepositoryFactory(ApplicationModule module,
      Provider<HSVoucherRepository> hsVoucherRepositoryProvider) {
    this.module = module;
    this.hsVoucherRepositoryProvider = hsVoucherRepositoryProvider;
  }

  @Override
  public IVoucherRepository get() {
    // Fetches the concrete repository, lets the module map it to the interface, and throws
    // NullPointerException with this message if that gives null.
    return Preconditions.checkNotNull(
        module.provideVoucherRepository(hsVoucherRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVoucherRepository> create(ApplicationModule module,
      Provider<HSVoucherRepository> hsVoucherRepositoryProvider) {
    return new ApplicationModule_ProvideVoucherRepositoryFactory(module, hsVoucherRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideVoucherRepository}.
   */
  public static IVoucherRepository proxyProvideVoucherRepository(ApplicationModule instance, HSVoucherRepository hsVoucherRepository) {
    // For callers that already hold an HSVoucherRepository; skips the provider and the null check.
    return instance.provideVoucherRepository(hsVoucherRepository);
  }
}
