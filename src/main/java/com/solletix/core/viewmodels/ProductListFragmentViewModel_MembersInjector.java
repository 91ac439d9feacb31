/*
 * Sets the @Inject field of an existing ProductListFragmentViewModel. Each injectMembers call
 * takes one factory from the provider and hands it to the static setter, which writes the field
 * directly. The view model's constructor already assigns this field, so an injection made
 * afterwards replaces that value.
 */
package com.solletix.core.viewmodels;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the recommendations factory of a ProductListFragmentViewModel that already exists.
 */
public final class ProductListFragmentViewModel_MembersInjector implements MembersInjector<ProductListFragmentViewModel> {
  private final Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider;

  public ProductListFragmentViewModel_MembersInjector(Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider) {
    this.recommendedListViewModelFactoryProvider = recommendedListViewModelFactoryProvider;
  }

  public static MembersInjector<ProductListFragmentViewModel> create(Provider<CategoryRecommendationsListViewModel.Factory> recommendedListViewModelFactoryProvider) {
    return new ProductListFragmentViewModel_MembersInjector(recommendedListViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProductListFragmentViewModel instance) {
    injectRecommendedListViewModelFactory(instance, recommendedListViewModelFactoryProvider.get());
  }

  /**
   * It is static, so a factory already at hand can be set without a provider. Any earlier value of
   * the field is overwritten.
   */
  public static void injectRecommendedListViewModelFactory(ProductListFragmentViewModel instance, CategoryRecommendationsListViewModel.Factory recommendedListViewModelFactory) {
    instance.recommendedListViewModelFactory = recommendedListViewModelFactory;
  }
}
