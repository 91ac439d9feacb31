/*
 * Supplies an AnalyticsTracker by taking an Analytics from its provider and passing it to the
 * module's provideAnalyticsTracker. The static create builds a factory around a module and
 * provider, and the static proxy calls the module directly for code that already holds both
 * values.
 */
package com.solletix.core.library.injection;

import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import dagger.Provides;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ApplicationModule.provideAnalyticsTracker: each get()
 * calls the module method again.
 */
public final class ApplicationModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * The module whose method produces every tracker this factory returns; it is set once in the
   * constructor.
   */
  private final ApplicationModule module;

  private final Provider<Analytics> analyticsProvider;

  public ApplicationModule_ProvideAnalyticsTrackerFactory(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The Analytics provider is asked once per call, before the module method runs. A null result
    // throws a NullPointerException with the message below, so this path never hands out null.
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(ApplicationModule module,
      Provider<Analytics> analyticsProvider) {
    return new ApplicationModule_ProvideAnalyticsTrackerFactory(module, analyticsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideAnalyticsTracker}.
   */
  public static AnalyticsTracker proxyProvideAnalyticsTracker(ApplicationModule instance, Analytics analytics) {
    // Unlike get(), this path does not check the result for null.
    return instance.provideAnalyticsTracker(analytics);
  }
}
