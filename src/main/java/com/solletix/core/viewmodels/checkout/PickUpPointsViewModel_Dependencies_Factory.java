/*
 * Builds a new PickUpPointsViewModel.Dependencies on every get() call. It takes the session
 * controller and the Scheduler from their providers at that moment, and that Scheduler fills the
 * constructor parameter marked mainThread.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds PickUpPointsViewModel.Dependencies from the session controller and the main-thread scheduler.
 */
public final class PickUpPointsViewModel_Dependencies_Factory implements Factory<PickUpPointsViewModel.Dependencies> {
  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public PickUpPointsViewModel_Dependencies_Factory(Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider) {
    this.sessionControllerProvider = sessionControllerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  /**
   * Nothing is cached, so two calls give two separate Dependencies, each built from fresh provider
   * values.
   */
  @Override
  public PickUpPointsViewModel.Dependencies get() {
    return new PickUpPointsViewModel.Dependencies(sessionControllerProvider.get(), mainThreadProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same two providers in the same order.
   */
  public static PickUpPointsViewModel_Dependencies_Factory create(Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<Scheduler> mainThreadProvider) {
    return new PickUpPointsViewModel_Dependencies_Factory(sessionControllerProvider, mainThreadProvider);
  }
}
