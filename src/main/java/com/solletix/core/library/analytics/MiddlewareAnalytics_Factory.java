/*
 * Supplies MiddlewareAnalytics by asking the AnalyticsService and CrashReporter providers for one
 * value each on every get(); the factory keeps no instance of its own.
 */
package com.solletix.core.library.analytics;

import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.util.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new MiddlewareAnalytics on every get().
 */
public final class MiddlewareAnalytics_Factory implements Factory<MiddlewareAnalytics> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public MiddlewareAnalytics_Factory(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MiddlewareAnalytics get() {
    // Arguments go in constructor order, service first; whether trackers share one
    // AnalyticsService, and so one event store and metadata, depends on that provider.
    return new MiddlewareAnalytics(analyticsServiceProvider.get(), crashReporterProvider.get());
  }

  public static MiddlewareAnalytics_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MiddlewareAnalytics_Factory(analyticsServiceProvider, crashReporterProvider);
  }
}
