/*
 * Supplies ImageService instances to the Dagger graph. The four providers are captured once at
 * construction, and each get() pulls one value from each of them and passes those values into a
 * new ImageService.
 */
package com.solletix.core.library.api;

import com.bumptech.glide.Glide;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an ImageService from its four providers, in constructor order.
 */
public final class ImageService_Factory implements Factory<ImageService> {
  private final Provider<Glide> glideProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ImageService_Factory(Provider<Glide> glideProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    this.glideProvider = glideProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ImageService get() {
    // Nothing is cached here, so two calls to get() make two ImageService objects and ask every
    // provider again. Any sharing of the service is up to the component that holds this factory.
    return new ImageService(glideProvider.get(), resourcesProvider.get(), storeConfigurationProvider.get(), crashReporterProvider.get());
  }

  /**
   * This only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static ImageService_Factory create(Provider<Glide> glideProvider, Provider<Resources> resourcesProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<CrashReporter> crashReporterProvider) {
    return new ImageService_Factory(glideProvider, resourcesProvider, storeConfigurationProvider, crashReporterProvider);
  }
}
