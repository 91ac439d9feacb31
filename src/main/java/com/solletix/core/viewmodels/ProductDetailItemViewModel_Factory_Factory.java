/*
 * Lets the dependency graph make ProductDetailItemViewModel.Factory. The constructor and the
 * static create() only store thirteen providers, and get() asks each of them for one value, in the
 * order of the Factory's constructor parameters. Nothing is cached here, so every get() returns a
 * distinct Factory object. Whether the dependencies inside two such objects are the same instances
 * depends on how each provider is bound, not on this class.
 */
package com.solletix.core.viewmodels;

import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ProductDetailItemViewModel.Factory; every get() builds a new one with a new default cart coordinator from its provider.
 */
public final class ProductDetailItemViewModel_Factory_Factory implements Factory<ProductDetailItemViewModel.Factory> {
  /**
   * Every dependency is kept as a provider rather than a value, so nothing is resolved until get()
   * runs; the item model uses resources for the added-to-cart message.
   */
  private final Provider<Resources> resourcesProvider;

  /**
   * The item model calls this factory with its product stream at construction.
   */
  private final Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider;

  private final Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider;

  /**
   * The description stack model built from this factory also supplies the item's navigation
   * requests.
   */
  private final Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider;

  /**
   * The item model passes this factory the pair, the purchase context, the configurator and the
   * page state.
   */
  private final Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider;

  /**
   * The item model hands this to createConfigurator together with the detailed product.
   */
  private final Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  /**
   * Builds the sheet for each open-configuration event that bind() handles.
   */
  private final Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider;

  /**
   * Receives the products of add-to-cart events.
   */
  private final Provider<CartCoordinator> cartCoordinatorProvider;

  /**
   * Receives the recently viewed entry in onAppear().
   */
  private final Provider<UserProductListRepository> userProductListRepositoryProvider;

  private final Provider<StoreTheme> storeThemeProvider;

  /**
   * Records the product view in onAppear().
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Its shouldReserveSpaceForConfiguration() value is passed to createConfigurator.
   */
  private final Provider<StoreConfiguration> storeConfigurationProvider;

  /**
   * Reads and toggles the wish-list state behind the favourite button.
   */
  private final Provider<DefaultUserWishListDataController> wishListDataControllerProvider;

  /**
   * No provider is called here, so making this object creates none of the dependencies.
   */
  public ProductDetailItemViewModel_Factory_Factory(Provider<Resources> resourcesProvider,
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider,
      Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DefaultUserWishListDataController> wishListDataControllerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.galleryViewModelFactoryProvider = galleryViewModelFactoryProvider;
    this.productInfoViewModelFactoryProvider = productInfoViewModelFactoryProvider;
    this.descriptionStackViewModelFactoryProvider = descriptionStackViewModelFactoryProvider;
    this.buyProductViewModelFactoryProvider = buyProductViewModelFactoryProvider;
    this.productConfiguratorFactoryProvider = productConfiguratorFactoryProvider;
    this.configurationSheetViewModelFactoryProvider = configurationSheetViewModelFactoryProvider;
    this.cartCoordinatorProvider = cartCoordinatorProvider;
    this.userProductListRepositoryProvider = userProductListRepositoryProvider;
    this.storeThemeProvider = storeThemeProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.storeConfigurationProvider = storeConfigurationProvider;
    this.wishListDataControllerProvider = wishListDataControllerProvider;
  }

  @Override
  public ProductDetailItemViewModel.Factory get() {
    // Each provider is called exactly once per get(), and the values are passed by position in the
    // order the Factory constructor lists its parameters.
    return new ProductDetailItemViewModel.Factory(resourcesProvider.get(), galleryViewModelFactoryProvider.get(), productInfoViewModelFactoryProvider.get(), descriptionStackViewModelFactoryProvider.get(), buyProductViewModelFactoryProvider.get(), productConfiguratorFactoryProvider.get(), configurationSheetViewModelFactoryProvider.get(), cartCoordinatorProvider.get(), userProductListRepositoryProvider.get(), storeThemeProvider.get(), analyticsTrackerProvider.get(), storeConfigurationProvider.get(), wishListDataControllerProvider.get());
  }

  /**
   * Static entry point that takes the same providers in the same order as the constructor.
   */
  public static ProductDetailItemViewModel_Factory_Factory create(Provider<Resources> resourcesProvider,
      Provider<GalleryViewModel.Factory> galleryViewModelFactoryProvider,
      Provider<ProductInfoViewModel.Factory> productInfoViewModelFactoryProvider,
      Provider<ProductDescriptionStackViewModel.Factory> descriptionStackViewModelFactoryProvider,
      Provider<BuyProductViewModel.Factory> buyProductViewModelFactoryProvider,
      Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider,
      Provider<ConfigurationSheetViewModel.Factory> configurationSheetViewModelFactoryProvider,
      Provider<CartCoordinator> cartCoordinatorProvider,
      Provider<UserProductListRepository> userProductListRepositoryProvider,
      Provider<StoreTheme> storeThemeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StoreConfiguration> storeConfigurationProvider,
      Provider<DefaultUserWishListDataController> wishListDataControllerProvider) {
    return new ProductDetailItemViewModel_Factory_Factory(resourcesProvider, galleryViewModelFactoryProvider, productInfoViewModelFactoryProvider, descriptionStackViewModelFactoryProvider, buyProductViewModelFactoryProvider, productConfiguratorFactoryProvider, configurationSheetViewModelFactoryProvider, cartCoordinatorProvider, userProductListRepositoryProvider, storeThemeProvider, analyticsTrackerProvider, storeConfigurationProvider, wishListDataControllerProvider);
  }
}
