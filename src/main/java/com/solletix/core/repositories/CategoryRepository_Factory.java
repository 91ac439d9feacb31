/*
 * Creates CategoryRepository on demand from five providers, one for each constructor argument. The
 * providers are kept unresolved until get asks each of them and passes the results on.
 */
package com.solletix.core.repositories;

import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;

import dagger.internal.Factory;
import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory that builds CategoryRepository from its dependencies, in constructor order; unscoped.
 */
public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataCore> dataCoreProvider;

  private final Provider<CategoriesParser> categoriesParserProvider;

  /**
   * Supplies the scheduler the repository expects under the main-thread name. Category results are
   * delivered on it.
   */
  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<PerformanceTracker> performanceTrackerProvider;

  /**
   * Only stores the providers, so building this factory triggers no lookup of the API service,
   * parser or tracker.
   */
  public CategoryRepository_Factory(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<CategoriesParser> categoriesParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataCoreProvider = dataCoreProvider;
    this.categoriesParserProvider = categoriesParserProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public CategoryRepository get() {
    // Each call builds a new repository. The argument order must stay that of the repository's
    // constructor: API service, data core, parser, scheduler, tracker.
    return new CategoryRepository(apiServiceProvider.get(), dataCoreProvider.get(), categoriesParserProvider.get(), mainThreadProvider.get(), performanceTrackerProvider.get());
  }

  /**
   * A static entry point equal to calling the constructor. It resolves none of the five providers.
   */
  public static CategoryRepository_Factory create(Provider<ApiService> apiServiceProvider, Provider<DataCore> dataCoreProvider, Provider<CategoriesParser> categoriesParserProvider, Provider<Scheduler> mainThreadProvider, Provider<PerformanceTracker> performanceTrackerProvider) {
    return new CategoryRepository_Factory(apiServiceProvider, dataCoreProvider, categoriesParserProvider, mainThreadProvider, performanceTrackerProvider);
  }
}
