/*
 * Builds StoreDetailViewModel.Dependencies on demand from eight stored providers. Each get() asks
 * every provider for a value and passes all eight, positionally, to the Dependencies constructor.
 * One Dependencies object is therefore made per call, and no result is kept. The static create
 * makes the same factory from the same providers, and the class holds no other state.
 */
package com.solletix.core.viewmodels;

import android.content.Context;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.util.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds StoreDetailViewModel.Dependencies from the context, the store repository, the store configuration, the image service, the resources, the store theme, the theming engine and the crash reporter, in constructor order.
 */
public final class StoreDetailViewModel_Dependencies_Factory implements Factory<StoreDetailViewModel.Dependencies> {
  /**
   * There are eight providers, one per Dependencies constructor parameter, kept in the same order
   * as that constructor's parameters.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<ThemingEngine> themingEngineProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * requests no dependency; values are fetched only when get() runs.
   */
  public StoreDetailViewModel_Dependencies_Factory(Provider<Context> contextProvider, Provider<StoreRepository> storeRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<StoreTheme> storeThemeProvider, Provider<ThemingEngine> themingEngineProvider, Provider<CrashReporter> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.resourcesProvider = resourcesProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.themingEngineProvider = themingEngineProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public StoreDetailViewModel.Dependencies get() {
    // The arguments must stay in the Dependencies constructor's order, from the context first to
    // the crash reporter last. All eight parameter types differ here, so a misordered call would
    // not compile.
    return new StoreDetailViewModel.Dependencies(contextProvider.get(), storeRepositoryProvider.get(), storeConfigurationProvider.get(), imageServiceProvider.get(), resourcesProvider.get(), storeThemeProvider.get(), themingEngineProvider.get(), crashReporterProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with these providers.
   */
  public static StoreDetailViewModel_Dependencies_Factory create(Provider<Context> contextProvider, Provider<StoreRepository> storeRepositoryProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<ImageService> imageServiceProvider, Provider<Resources> resourcesProvider, Provider<StoreTheme> storeThemeProvider, Provider<ThemingEngine> themingEngineProvider, Provider<CrashReporter> crashReporterProvider) {
    return new StoreDetailViewModel_Dependencies_Factory(contextProvider, storeRepositoryProvider, storeConfigurationProvider, imageServiceProvider, resourcesProvider, storeThemeProvider, themingEngineProvider, crashReporterProvider);
  }
}
