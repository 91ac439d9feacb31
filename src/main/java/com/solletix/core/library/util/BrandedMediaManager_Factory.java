/*
 * Builds BrandedMediaManager instances for Dagger from five providers, one per constructor
 * argument. Nothing is resolved when the factory is created. Each get() asks every provider for
 * its current value, in constructor order, and passes them to a new instance. Any single-instance
 * behaviour therefore has to come from whatever wraps this factory.
 */
package com.solletix.core.library.util;

import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.preferences.Preferences;
import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new BrandedMediaManager on every get().
 */
public final class BrandedMediaManager_Factory implements Factory<BrandedMediaManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ImageService> imageServiceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public BrandedMediaManager_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Scheduler> mainThreadProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageServiceProvider = imageServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public BrandedMediaManager get() {
    // The provider order must match the constructor's parameter order exactly: apiService,
    // preferences, imageService, fileManager, then the main-thread scheduler.
    return new BrandedMediaManager(apiServiceProvider.get(), preferencesProvider.get(), imageServiceProvider.get(), fileManagerProvider.get(), mainThreadProvider.get());
  }

  /**
   * Static entry point used in place of the constructor, with the same effect.
   */
  public static BrandedMediaManager_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ImageService> imageServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new BrandedMediaManager_Factory(apiServiceProvider, preferencesProvider, imageServiceProvider, fileManagerProvider, mainThreadProvider);
  }
}
