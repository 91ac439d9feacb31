/*
 * Turns a CartCoordinator.Factory into the default CartCoordinator. get() takes the factory from
 * its provider and passes it to ApplicationModule.provideDefaultCartCoordinator, and the
 * coordinator that method returns becomes the result.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.cart.CartCoordinator;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideDefaultCartCoordinator: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideDefaultCartCoordinatorFactory implements Factory<CartCoordinator> {
  private final ApplicationModule module;

  /**
   * Read once per get() call and never at construction, so the CartCoordinator.Factory is looked
   * up late.
   */
  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  public ApplicationModule_ProvideDefaultCartCoordinatorFactory(ApplicationModule module,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider) {
    this.module = module;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
  }

  @Override
  public CartCoordinator get() {
    // This class caches nothing, so whether repeated calls yield the same coordinator depends on
    // the module method and the provider. A null coordinator throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideDefaultCartCoordinator(cartCoordinatorFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartCoordinator> create(ApplicationModule module,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider) {
    return new ApplicationModule_ProvideDefaultCartCoordinatorFactory(module, cartCoordinatorFactoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideDefaultCartCoordinator}.
   */
  public static CartCoordinator proxyProvideDefaultCartCoordinator(ApplicationModule instance, CartCoordinator.Factory cartCoordinatorFactory) {
    // Skips the null check that get() applies.
    return instance.provideDefaultCartCoordinator(cartCoordinatorFactory);
  }
}
