/*
 * Exposes an OrderRepository under the IOrderRepository type. get() takes the concrete repository
 * from its provider and passes it to ApplicationModule.provideOrderRepository, whose return value
 * is what consumers of IOrderRepository receive.
 */
package com.solletix.core.library.injection;

import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.OrderRepository;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideOrderRepository: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideOrderRepositoryFactory implements Factory<IOrderRepository> {
  private final ApplicationModule module;

  /**
   * Provider of the concrete OrderRepository, asked once per get() call.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  public ApplicationModule_ProvideOrderRepositoryFactory(ApplicationModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public IOrderRepository get() {
    // No instance is kept between calls, so any sharing of the repository comes from the provider
    // or the module. A null IOrderRepository throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOrderRepository(orderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderRepository> create(ApplicationModule module,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new ApplicationModule_ProvideOrderRepositoryFactory(module, orderRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideOrderRepository}.
   */
  public static IOrderRepository proxyProvideOrderRepository(ApplicationModule instance, OrderRepository orderRepository) {
    // Hands the caller's repository to the module and returns the result without a null check.
    return instance.provideOrderRepository(orderRepository);
  }
}
