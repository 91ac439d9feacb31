package com.solletix.core.library.injection;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader;
import com.solletix.core.library.api.ApiResources;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.api.SessionScope;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.FileManager;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LocalWishListRepository;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Object graph behind ApplicationComponent. Each dependency is held as a javax.inject Provider, so
 * nothing is built until get() is called. Whether get() hands back a shared or a fresh instance
 * depends on how the type is bound, not on the field. The fields are not final and have no
 * initializers, so each must be assigned before any provider that depends on it is read; a get()
 * through a field that is still null throws NullPointerException. Because no field has an
 * initializer, reordering the declarations changes nothing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ApiUrlBuilder> apiUrlBuilderProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<ApiResources> apiResourcesProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * The global scope is provided as a ready object. The session and storefront scopes are only
   * reachable through their Factory providers (factoryProvider2 and factoryProvider).
   */
  private Provider<GlobalScope> globalScopeProvider;

  /**
   * The only dependency held directly rather than behind a Provider. Providers that rely on this
   * module need it assigned before they are first read.
   */
  private ApplicationModule applicationModule;

  private Provider<Endpoints> endpointsProvider;

  private Provider<OnboardingController> onboardingControllerProvider;

  private Provider<Nzy5R5MIthIAV6bpAaM> nzy5R5MIthIAV6bpAaMProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  /**
   * The field name matches the type name, which already ends in "Provider", so there is no doubled
   * suffix. defaultDescriptionItemProvider follows the same pattern.
   */
  private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;

  /**
   * A nested type of MainActivityState. Only the Machine is provided here, not the enclosing type.
   */
  private Provider<MainActivityState.Machine> machineProvider;

  private Provider<InAppReviewManager> inAppReviewManagerProvider;

  /**
   * Unlike most screens, this view model has its own provider. For the account, checkout, store
   * and onboarding screens below, only a Dependencies holder is provided, and the view model type
   * itself has no field in this class.
   */
  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  /**
   * Many nested types share the simple names Dependencies and Factory. Java needs unique field
   * names, so the numeric suffix only tells them apart. The numbers are neither contiguous nor in
   * declaration order (12, 13, 15, 11 ...), so keep a field's type with its name when editing
   * rather than relying on the number.
   */
  private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider12;

  private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider13;

  private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider15;

  private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider11;

  private Provider<AccountsMainViewModel> accountsMainViewModelProvider;

  private Provider<AccountEditViewModel.Dependencies> dependenciesProvider16;

  private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider17;

  private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider19;

  private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider2;

  private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider21;

  private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider22;

  private Provider<StoreHubViewModel.Dependencies> dependenciesProvider24;

  private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider25;

  private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider26;

  private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider27;

  private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider28;

  private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider29;

  /**
   * These three provide the extensions themselves, while dependenciesProvider30 to 32 below
   * provide their Dependencies holders. The pairs are separate bindings and can be supplied
   * independently.
   */
  private Provider<AddProductToCartAdvancedExtension> addProductToCartAdvancedExtensionProvider;

  private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;

  private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;

  private Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider30;

  private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;

  private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;

  private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider4;

  private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider7;

  private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider8;

  private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider9;

  private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

  /**
   * The unsuffixed factoryProvider belongs to StorefrontScope.Factory. Do not confuse it with the
   * numbered Factory providers that follow.
   */
  private Provider<StorefrontScope.Factory> factoryProvider;

  private Provider<PricePairViewModel.Factory> factoryProvider10;

  private Provider<ProductCoreInfoViewModel.Factory> factoryProvider11;

  private Provider<ProductInfoViewModel.Factory> factoryProvider12;

  private Provider<CssThemingSubject.Factory> factoryProvider13;

  private Provider<ProductDescriptionGlanceItemViewModel.Factory> factoryProvider14;

  private Provider<ProductItemViewModel.Factory> factoryProvider15;

  private Provider<ProductCardItemViewModel.Factory> factoryProvider16;

  private Provider<CategoryRecommendationsListViewModel.Factory> factoryProvider17;

  private Provider<PDVKeyActionButtonsViewModel.Factory> factoryProvider18;

  private Provider<ProductDescriptionStackViewModel.Factory> factoryProvider19;

  private Provider<SessionScope.Factory> factoryProvider2;

  private Provider<ProductConfigurationButtonViewModel.Factory> factoryProvider20;

  private Provider<BuyProductViewModel.Factory> factoryProvider21;

  private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider22;

  private Provider<ConfigurationSheetPageViewModel.Factory> factoryProvider23;

  private Provider<ConfigurationSheetViewModel.Factory> factoryProvider24;

  private Provider<ProductDetailItemViewModel.Factory> factoryProvider25;

  private Provider<LiveCatalogBrowseSpec.Factory> factoryProvider26;

  /**
   * ProductCartItem and VoucherCartItem are models, yet they are still created through injected
   * factories (factoryProvider3 and factoryProvider4).
   */
  private Provider<ProductCartItem.Factory> factoryProvider3;

  private Provider<AvatarViewModel.Factory> factoryProvider30;

  private Provider<ProductCartItemViewModel.Factory> factoryProvider32;

  private Provider<ContentViewModel.Factory> factoryProvider36;

  private Provider<NativeCheckoutInitiator.Factory> factoryProvider37;

  private Provider<VoucherCartItem.Factory> factoryProvider4;

  private Provider<HomeWallTileViewModel.Factory> factoryProvider44;

  private Provider<CartServerOperation.Factory> factoryProvider5;

  private Provider<SearchBarViewModel.Factory> factoryProvider51;

  private Provider<LookbookVideoProductItemViewModel.Factory> factoryProvider53;

  private Provider<LookbookVideoProductDrawerViewModel.Factory> factoryProvider54;

  private Provider<CartCoordinator.Factory> factoryProvider6;

  private Provider<NotificationsApiController.Factory> factoryProvider7;

  private Provider<AppStatusController> appStatusControllerProvider;

  private Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<CacheController> cacheControllerProvider;

  private Provider<DeeplinkApiController> deeplinkApiControllerProvider;

  /**
   * Storage, uploader, service and the service's Dependencies holder are four separate providers.
   * The unsuffixed dependenciesProvider belongs to AnalyticsService.Dependencies, not to any
   * screen.
   */
  private Provider<AnalyticsStorage> analyticsStorageProvider;

  private Provider<AnalyticsUploader> analyticsUploaderProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  private Provider<AnalyticsService.Dependencies> dependenciesProvider;

  private Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;

  /**
   * MiddlewareAnalytics, AppInstanceIdManager and Analytics each have their own provider, separate
   * from the middleware AnalyticsService chain above.
   */
  private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<FileManager> fileManagerProvider;

  /**
   * ExtensionManager appears with several type-argument pairs. Each pair is a distinct binding,
   * even though erasure makes the raw field types identical, so the suffix is what separates them
   * in source. Giving a field the wrong pair of type arguments would fail to compile, but swapping
   * two names would not.
   */
  private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;

  private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider10;

  private Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider2;

  private Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider3;

  /**
   * Declared among the extension managers but unrelated to them. It is the native checkout
   * session, kept apart from the external web checkout strategy further down.
   */
  private Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider;

  private Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider4;

  private Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider5;

  private Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider9;

  private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;

  private Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProvider;

  private Provider<ExperimentManager> experimentManagerProvider;

  /**
   * The form extension points are provided separately from their managers
   * (extensionManagerProvider9 and extensionManagerProvider10). A manager and its point are two
   * bindings, not one.
   */
  private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;

  private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;

  private Provider<CatalogMenuController> catalogMenuControllerProvider;

  private Provider<CountriesApiController> countriesApiControllerProvider;

  private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;

  private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;

  /**
   * The categories parser has its own provider, apart from the category repository that follows,
   * so the two can be supplied independently.
   */
  private Provider<CategoriesParser> categoriesParserProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<HomeWallRepository> homeWallRepositoryProvider;

  private Provider<HomeWallViewModel> homeWallViewModelProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;

  private Provider<CameraWrapper> cameraWrapperProvider;

  private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;

  private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;

  private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;

  private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  private Provider<LocalWishListRepository> localWishListRepositoryProvider;

  private Provider<LookbookRepository> lookbookRepositoryProvider;

  /**
   * LookbookVideoViewModel is reached through a Dependencies holder, while its product drawer and
   * product item view models use the Factory providers factoryProvider54 and factoryProvider53.
   */
  private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider23;

  private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;

  private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider14;

  private Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;

  private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider20;

  private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;

  private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider18;

  /**
   * Last-selected-size storage has its own provider, separate from the configuration sheet
   * factories (factoryProvider22 to 24).
   */
  private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  /**
   * GalleryItemViewModel and GalleryViewModel have separate factories, so an item factory can be
   * supplied without the gallery one.
   */
  private Provider<GalleryItemViewModel.Factory> factoryProvider8;

  private Provider<GalleryViewModel.Factory> factoryProvider9;

  private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider5;

  /**
   * The voucher repository is separate from VoucherCartItem.Factory (factoryProvider4), which
   * builds the cart model.
   */
  private Provider<HSVoucherRepository> hSVoucherRepositoryProvider;

  private Provider<BrandedMediaManager> brandedMediaManagerProvider;

  private Provider<BrandStoryRepository> brandStoryRepositoryProvider;
}
