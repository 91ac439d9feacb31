package com.solletix.core.views;

import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injectable fields of a BonusProductPopoverView that already exists: the provider of
 * its product list view models (stored itself rather than one value) and the store configuration.
 * The fields are assigned directly, so they must stay visible within this package and must not be
 * final.
 */
public final class BonusProductPopoverView_MembersInjector implements MembersInjector<BonusProductPopoverView> {
  private final Provider<HorizontalProductListViewModel> productListViewModelProviderProvider;

  private final Provider<StoreConfiguration> storeConfigurationProvider;

  public BonusProductPopoverView_MembersInjector(
      Provider<HorizontalProductListViewModel> productListViewModelProviderProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    this.productListViewModelProviderProvider = productListViewModelProviderProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
  }

  public static MembersInjector<BonusProductPopoverView> create(
      Provider<HorizontalProductListViewModel> productListViewModelProviderProvider,
      Provider<StoreConfiguration> storeConfigurationProvider) {
    return new BonusProductPopoverView_MembersInjector(productListViewModelProviderProvider, storeConfigurationProvider);
  }

  @Override
  public void injectMembers(BonusProductPopoverView instance) {
    injectProductListViewModelProvider(instance, productListViewModelProviderProvider);
    injectStoreConfiguration(instance, storeConfigurationProvider.get());
  }

  public static void injectProductListViewModelProvider(BonusProductPopoverView instance,
      Provider<HorizontalProductListViewModel> productListViewModelProvider) {
    instance.productListViewModelProvider = productListViewModelProvider;
  }

  public static void injectStoreConfiguration(BonusProductPopoverView instance,
      StoreConfiguration storeConfiguration) {
    instance.storeConfiguration = storeConfiguration;
  }
}
