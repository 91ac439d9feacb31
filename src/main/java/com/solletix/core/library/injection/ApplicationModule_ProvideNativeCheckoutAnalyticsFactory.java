/*
 * Supplies NativeCheckoutAnalytics by taking an Analytics from its provider and passing it to
 * ApplicationModule.provideNativeCheckoutAnalytics. It pulls its Analytics input the same way as
 * the analytics tracker factory, but calls a different module method.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideNativeCheckoutAnalytics: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideNativeCheckoutAnalyticsFactory implements Factory<NativeCheckoutAnalytics> {
  private final ApplicationModule module;

  /**
   * Source of the Analytics argument, read once each time get() runs.
   */
  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideNativeCheckoutAnalyticsFactory(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NativeCheckoutAnalytics get() {
    // The provider is called before the module method, so a failure in the provider stops the call
    // before any NativeCheckoutAnalytics is built. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNativeCheckoutAnalytics(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NativeCheckoutAnalytics> create(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideNativeCheckoutAnalyticsFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideNativeCheckoutAnalytics}.
   */
  public static NativeCheckoutAnalytics proxyProvideNativeCheckoutAnalytics(ApplicationModule instance, Analytics analytics) {
    // The caller supplies Analytics directly, and no null check is made on the result.
    return instance.provideNativeCheckoutAnalytics(analytics);
  }
}
