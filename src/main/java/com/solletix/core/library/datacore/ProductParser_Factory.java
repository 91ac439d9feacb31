package com.solletix.core.library.datacore;

import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds ProductParser from the resources and the crash reporter, in
 * constructor order; it is unscoped, so every get() makes a new parser.
 */
public final class ProductParser_Factory implements Factory<ProductParser> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProductParser_Factory(Provider<Resources> resourcesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.resourcesProvider = resourcesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ProductParser get() {
    return new ProductParser(resourcesProvider.get(), crashReporterProvider.get());
  }

  public static ProductParser_Factory create(Provider<Resources> resourcesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ProductParser_Factory(resourcesProvider, crashReporterProvider);
  }
}
