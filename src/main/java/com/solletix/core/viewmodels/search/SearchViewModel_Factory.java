/*
 * Supplies SearchViewModel to the graph by resolving six providers inside get() and passing them
 * by position to its constructor. That constructor builds its bar view model through the supplied
 * SearchBarViewModel.Factory and subscribes to the bar and category tree streams, so every get()
 * yields a view model with its own subscriptions. Building the factory itself, by the constructor
 * or create, resolves nothing.
 */
package com.solletix.core.viewmodels.search;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds SearchViewModel from its providers; unscoped.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Resources> resourcesProvider;

  /**
   * Resolves to a factory rather than a bar view model; SearchViewModel calls its create() once,
   * in its field initializer.
   */
  private final Provider<SearchBarViewModel.Factory> barViewModelFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Its view model becomes a public field of SearchViewModel, which turns its category selections
   * into navigation requests and calls its goBack when back is pressed on START or TYPING.
   */
  private final Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;

  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  public SearchViewModel_Factory(Provider<Resources> resourcesProvider, Provider<SearchBarViewModel.Factory> barViewModelFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider, Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider, Provider<UserProductListRepository> userProductListRepositoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.barViewModelFactoryProvider = barViewModelFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.categoryNavigationTreeViewModelProvider = categoryNavigationTreeViewModelProvider;
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // The order must follow the SearchViewModel constructor: resources, bar factory, analytics
    // tracker, tree view model, horizontal list view model, user product list repository.
    return new SearchViewModel(resourcesProvider.get(), barViewModelFactoryProvider.get(), analyticsTrackerProvider.get(), categoryNavigationTreeViewModelProvider.get(), horizontalProductListViewModelProvider.get(), userProductListRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Resources> resourcesProvider, Provider<SearchBarViewModel.Factory> barViewModelFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider, Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider, Provider<UserProductListRepository> userProductListRepositoryProvider) {
    return new SearchViewModel_Factory(resourcesProvider, barViewModelFactoryProvider, analyticsTrackerProvider, categoryNavigationTreeViewModelProvider, horizontalProductListViewModelProvider, userProductListRepositoryProvider);
  }
}
