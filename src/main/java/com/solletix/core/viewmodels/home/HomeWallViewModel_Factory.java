/*
 * Builds HomeWallViewModel from eleven providers stored at construction. get resolves every
 * provider and passes the instances straight to the view model constructor, so each call yields a
 * new view model. create is a static shortcut to the same constructor.
 */
package com.solletix.core.viewmodels.home;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.UserProductListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds HomeWallViewModel from its dependencies, in constructor order; unscoped, so each home wall screen gets its own view model.
 */
public final class HomeWallViewModel_Factory implements Factory<HomeWallViewModel> {
  /**
   * Fields are assigned once in the constructor and read only in get, so nothing is resolved until
   * a view model is asked for.
   */
  private final Provider<HomeWallRepository> repositoryProvider;

  /**
   * This provider is resolved in get, so the view model receives a finished
   * HomeWallTileViewModel.Factory rather than a provider of one. The tile factory itself keeps its
   * own list view model provider unresolved.
   */
  private final Provider<HomeWallTileViewModel.Factory> tileViewModelFactoryProvider;

  /**
   * Resolved like the rest, on every get; whether the same cache instance reaches two view models
   * depends on this provider's scope.
   */
  private final Provider<Cache> videoCacheProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StorefrontApiController> storefrontApiControllerProvider;

  private final Provider<LinkedResourcePreloadingManager> preloadingManagerProvider;

  private final Provider<VisitorManager> visitorManagerProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * The last argument in both the constructor and get, matching the view model's parameter list.
   */
  private final Provider<AccountManager> accountManagerProvider;

  /**
   * The providers are stored without checks, so a null one shows up as a NullPointerException on
   * the first get, not here.
   */
  public HomeWallViewModel_Factory(Provider<HomeWallRepository> repositoryProvider, Provider<HomeWallTileViewModel.Factory> tileViewModelFactoryProvider, Provider<Cache> videoCacheProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<LinkedResourcePreloadingManager> preloadingManagerProvider, Provider<VisitorManager> visitorManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.tileViewModelFactoryProvider = tileViewModelFactoryProvider;
    this.videoCacheProvider = videoCacheProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storefrontApiControllerProvider = storefrontApiControllerProvider;
    this.preloadingManagerProvider = preloadingManagerProvider;
    this.visitorManagerProvider = visitorManagerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Nothing is cached between calls; each call builds a fresh view model from freshly resolved
   * dependencies.
   */
  @Override
  public HomeWallViewModel get() {
    // Resolves the eleven providers left to right. If one throws, the providers after it are not
    // asked and no view model is built.
    return new HomeWallViewModel(repositoryProvider.get(), tileViewModelFactoryProvider.get(), videoCacheProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), preloadingManagerProvider.get(), visitorManagerProvider.get(), storeConfigurationProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static entry point taking the same eleven providers in the same order; it adds nothing beyond
   * the constructor call.
   */
  public static HomeWallViewModel_Factory create(Provider<HomeWallRepository> repositoryProvider, Provider<HomeWallTileViewModel.Factory> tileViewModelFactoryProvider, Provider<Cache> videoCacheProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider, Provider<UserProductListRepository> userProductListRepositoryProvider, Provider<StorefrontApiController> storefrontApiControllerProvider, Provider<LinkedResourcePreloadingManager> preloadingManagerProvider, Provider<VisitorManager> visitorManagerProvider, Provider<StoreConfiguration> storeConfigurationProvider, Provider<AccountManager> accountManagerProvider) {
    return new HomeWallViewModel_Factory(repositoryProvider, tileViewModelFactoryProvider, videoCacheProvider, analyticsTrackerProvider, resourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, preloadingManagerProvider, visitorManagerProvider, storeConfigurationProvider, accountManagerProvider);
  }
}
