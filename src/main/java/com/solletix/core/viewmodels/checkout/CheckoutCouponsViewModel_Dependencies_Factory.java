/*
 * Builds the coupons view model's dependency bundle for Dagger. The five providers are kept as
 * given. Each call to get() asks every provider for a value and passes the values to the
 * Dependencies constructor in its parameter order. create() is a static shorthand for the
 * constructor, with the same arguments.
 */
package com.solletix.core.viewmodels.checkout;

import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CheckoutCouponsViewModel.Dependencies from its providers, in constructor order.
 */
public final class CheckoutCouponsViewModel_Dependencies_Factory implements Factory<CheckoutCouponsViewModel.Dependencies> {
  /**
   * Providers are held rather than values, so each get() call resolves them again; whether that
   * gives new or shared objects depends on each provider's own scoping.
   */
  private final Provider<Resources> rProvider;

  /**
   * Supplies the parameter that the Dependencies constructor marks with the "mainThread" name; the
   * qualifier sits on that constructor, not on this field.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<NativeCheckoutSessionController> sessionControllerProvider;

  private final Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  public CheckoutCouponsViewModel_Dependencies_Factory(Provider<Resources> rProvider, Provider<Scheduler> mainThreadProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    this.rProvider = rProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.sessionControllerProvider = sessionControllerProvider;
    this.nativeCheckoutAnalyticsProvider = nativeCheckoutAnalyticsProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
  }

  @Override
  public CheckoutCouponsViewModel.Dependencies get() {
    // The arguments follow the Dependencies constructor: resources, main-thread scheduler, session
    // controller, analytics, then storefront API controller. Since all five types differ, putting
    // them in the wrong order would not compile.
    return new CheckoutCouponsViewModel.Dependencies(rProvider.get(), mainThreadProvider.get(), sessionControllerProvider.get(), nativeCheckoutAnalyticsProvider.get(), storefrontApiControllerProvider.get());
  }

  public static CheckoutCouponsViewModel_Dependencies_Factory create(Provider<Resources> rProvider, Provider<Scheduler> mainThreadProvider, Provider<NativeCheckoutSessionController> sessionControllerProvider, Provider<NativeCheckoutAnalytics> nativeCheckoutAnalyticsProvider, Provider<StorefrontApiController> storefrontApiControllerProvider) {
    return new CheckoutCouponsViewModel_Dependencies_Factory(rProvider, mainThreadProvider, sessionControllerProvider, nativeCheckoutAnalyticsProvider, storefrontApiControllerProvider);
  }
}
