/*
 * Supplies CategoryRecommendationsListViewModel.Factory to Dagger and holds one provider of the
 * horizontal product list view model.
 */
package com.solletix.core.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds CategoryRecommendationsListViewModel.Factory; the factory keeps the provider, so each view model gets a new list view model.
 */
public final class CategoryRecommendationsListViewModel_Factory_Factory implements Factory<CategoryRecommendationsListViewModel.Factory> {
  private final Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  public CategoryRecommendationsListViewModel_Factory_Factory(Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider) {
    this.horizontalProductListViewModelProvider = horizontalProductListViewModelProvider;
  }

  @Override
  public CategoryRecommendationsListViewModel.Factory get() {
    // The provider itself is handed on, not provider.get(). The Factory's create() calls get()
    // once for each recommendations view model, so nothing is resolved until a view model is made.
    return new CategoryRecommendationsListViewModel.Factory(horizontalProductListViewModelProvider);
  }

  public static CategoryRecommendationsListViewModel_Factory_Factory create(Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider) {
    return new CategoryRecommendationsListViewModel_Factory_Factory(horizontalProductListViewModelProvider);
  }
}
