/*
 * Holds one provider for each constructor parameter of BrandStoryFragmentViewModel.Dependencies
 * and turns them into a new Dependencies on every get(). Nothing is cached here, so each call asks
 * every provider once; whether values are shared between calls is up to each provider. The static
 * create builds the factory exactly as the constructor does.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import io.reactivex.rxjava3.core.Scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds BrandStoryFragmentViewModel.Dependencies from the brand story repository, the resources, the storefront controller, the store theme, the preloading manager, the analytics tracker, the player manager and the main-thread scheduler, in constructor order.
 */
public final class BrandStoryFragmentViewModel_Dependencies_Factory implements Factory<BrandStoryFragmentViewModel.Dependencies> {
  /**
   * The eight fields follow the constructor's parameter order, the order in which get() passes
   * them.
   */
  private final Provider<BrandStoryRepository> brandStoryRepositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  private final Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the player manager whose player the view model's select attaches to video pages.
   */
  private final Provider<DefaultExoPlayerManager> exoPlayerManagerProvider;

  private final Provider<Scheduler> mainThreadProvider;

  /**
   * Providers are stored unchecked; none is called until get(), so a provider that fails only
   * shows up then.
   */
  public BrandStoryFragmentViewModel_Dependencies_Factory(Provider<BrandStoryRepository> brandStoryRepositoryProvider, Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreTheme> storeThemeProvider, Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DefaultExoPlayerManager> exoPlayerManagerProvider, Provider<Scheduler> mainThreadProvider) {
    this.brandStoryRepositoryProvider = brandStoryRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.linkedResourcePreloadingManagerProvider = linkedResourcePreloadingManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.exoPlayerManagerProvider = exoPlayerManagerProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public BrandStoryFragmentViewModel.Dependencies get() {
    // Arguments are positional, but every parameter has a different type, so putting two of them
    // in the wrong order fails to compile.
    return new BrandStoryFragmentViewModel.Dependencies(brandStoryRepositoryProvider.get(), resourcesProvider.get(), storefrontApiControllerProvider.get(), storeThemeProvider.get(), linkedResourcePreloadingManagerProvider.get(), analyticsTrackerProvider.get(), exoPlayerManagerProvider.get(), mainThreadProvider.get());
  }

  /**
   * Takes the same eight providers in the same order as the constructor.
   */
  public static BrandStoryFragmentViewModel_Dependencies_Factory create(Provider<BrandStoryRepository> brandStoryRepositoryProvider, Provider<Resources> resourcesProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<StoreTheme> storeThemeProvider, Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DefaultExoPlayerManager> exoPlayerManagerProvider, Provider<Scheduler> mainThreadProvider) {
    return new BrandStoryFragmentViewModel_Dependencies_Factory(brandStoryRepositoryProvider, resourcesProvider, storefrontApiControllerProvider, storeThemeProvider, linkedResourcePreloadingManagerProvider, analyticsTrackerProvider, exoPlayerManagerProvider, mainThreadProvider);
  }
}
