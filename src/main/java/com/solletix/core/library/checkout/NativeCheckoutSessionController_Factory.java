/*
 * Builds a NativeCheckoutSessionController from three providers, asking each once per get(). The
 * controller keeps the current session and a counter of started sessions in its own fields, so the
 * screens see one shared session only if they reuse the same controller; a second get() here gives
 * a controller with no session.
 */
package com.solletix.core.library.checkout;

import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.cart.CartCoordinator;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds the NativeCheckoutSessionController; the component keeps the one it
 * makes (DoubleCheck), so the checkout screens share it.
 */
public final class NativeCheckoutSessionController_Factory implements Factory<NativeCheckoutSessionController> {
  /**
   * The controller asks this factory for a new initiator on every startSession, for the default
   * cart made by the cart coordinator factory.
   */
  private final Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider;

  private final Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public NativeCheckoutSessionController_Factory(
      Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.initiatorFactoryProvider = initiatorFactoryProvider;
    this.cartCoordinatorFactoryProvider = cartCoordinatorFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * The three arguments have different types, so a wrong order would not compile.
   */
  @Override
  public NativeCheckoutSessionController get() {
    return new NativeCheckoutSessionController(initiatorFactoryProvider.get(),
        cartCoordinatorFactoryProvider.get(), accountManagerProvider.get());
  }

  public static NativeCheckoutSessionController_Factory create(
      Provider<NativeCheckoutInitiatorI.FactoryI> initiatorFactoryProvider,
      Provider<CartCoordinator.Factory> cartCoordinatorFactoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new NativeCheckoutSessionController_Factory(initiatorFactoryProvider,
        cartCoordinatorFactoryProvider, accountManagerProvider);
  }
}
