package com.solletix.core.library.injection;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint_Factory;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.barcodescanner.CameraWrapper_Factory;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec_Factory_Factory;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy_Factory;
import com.solletix.core.library.checkout.NativeCheckoutInitiator_Factory_Factory;
import com.solletix.core.library.checkout.NativeCheckoutSessionController_Factory;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.contentpages.ContentPagesApiController_Factory;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.CategoriesParser_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.VouchersDatasource_Factory;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences_Factory;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.CountriesApiController_Factory;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.BrandedMediaManager_Factory;
import com.solletix.core.library.util.FileManager_Factory;
import com.solletix.core.library.util.InAppReviewManager_Factory;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Factory;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.BrandStoryRepository_Factory;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.CategoryRepository_Factory;
import com.solletix.core.repositories.HSVoucherRepository_Factory;
import com.solletix.core.repositories.HomeWallRepository_Factory;
import com.solletix.core.repositories.LinkedResourcePreloadingManager_Factory;
import com.solletix.core.repositories.LiveStoreStockRepository_Factory;
import com.solletix.core.repositories.OrderRepository_Factory;
import com.solletix.core.viewmodels.AvatarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailViewModel_Factory;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel_Factory;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel_Factory;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel_Factory;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager_Factory;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel_Factory_Factory;
import com.solletix.core.viewmodels.detail.BuyProductViewModel_Factory_Factory;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel_Factory_Factory;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel_Factory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel_Factory;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel_Factory_Factory;
import com.solletix.core.viewmodels.home.HomeWallViewModel_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.navigation.ContentViewModel_Factory_Factory;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel_Factory;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel_Factory;
import com.solletix.core.viewmodels.search.SearchBarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.SearchViewModel_Factory;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel_Dependencies_Factory;
import com.solletix.core.views.StoreListItemsViewModel_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger application component. initialize2 wires up the view model, repository and
 * extension providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;

  private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;

  private Provider<AccountsMainViewModel> accountsMainViewModelProvider;

  private Provider<AddProductToCartAdvancedExtension> addProductToCartAdvancedExtensionProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ApiUrlBuilder> apiUrlBuilderProvider;

  private Provider<AppStatusController> appStatusControllerProvider;

  /**
   * Module methods in initialize2 are called on builder.applicationModule, not on this field.
   */
  private ApplicationModule applicationModule;

  private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;

  private Provider<BrandStoryRepository> brandStoryRepositoryProvider;

  private Provider<BrandedMediaManager> brandedMediaManagerProvider;

  private Provider<CameraWrapper> cameraWrapperProvider;

  private Provider<CatalogMenuController> catalogMenuControllerProvider;

  private Provider<CategoriesParser> categoriesParserProvider;

  private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;

  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;

  private Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;

  private Provider<CountriesApiController> countriesApiControllerProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProvider;

  private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;

  private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

  /**
   * The numbered Dependencies fields are not in creation order. dependenciesProvider2 is built
   * before 4, and 11 before 12. Numbers 3, 6 and 10 have no Dependencies field here.
   */
  private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider11;

  private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider12;

  private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider13;

  private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider14;

  private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider15;

  private Provider<AccountEditViewModel.Dependencies> dependenciesProvider16;

  private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider17;

  private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider18;

  private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider19;

  private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider2;

  private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider20;

  private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider21;

  private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider22;

  private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider23;

  private Provider<StoreHubViewModel.Dependencies> dependenciesProvider24;

  private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider25;

  private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider26;

  private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider27;

  private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider28;

  private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider29;

  private Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider30;

  private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;

  private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;

  private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider4;

  private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider5;

  private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider7;

  private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider8;

  private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider9;

  private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  private Provider<Endpoints> endpointsProvider;

  private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider10;

  private Provider<PricePairViewModel.Factory> factoryProvider10;

  /**
   * Builds the providers in dependency order. Each create call captures the provider fields as
   * they stand at that moment, so a provider must be assigned before any line that passes it on. A
   * field assigned later would be captured as null and would only fail when get() is first called.
   * Fields read here but not assigned here, such as factoryProvider6, factoryProvider9,
   * factoryProvider10, factoryProvider12, storefrontApiControllerProvider and
   * providesResourcesProvider, must already be set before this method runs.
   */
  private void initialize2(final Builder builder) {
    // Each ExtensionManager provider in this method is a separate, unwrapped provider over the
    // same provideExtensionProvider, so consumers of different numbered providers do not share a
    // manager instance through this component.
    this.extensionManagerProvider2 = ExtensionManager_Factory.create(provideExtensionProvider);
    this.factoryProvider19 =
        ProductDescriptionStackViewModel_Factory_Factory.create(
            defaultDescriptionItemProvider,
            providesResourcesProvider,
            extensionManagerProvider2,
            storefrontApiControllerProvider,
            relatedProductsRepositoryProvider);
    this.factoryProvider20 =
        ProductConfigurationButtonViewModel_Factory_Factory.create(providesResourcesProvider);
    this.extensionManagerProvider3 = ExtensionManager_Factory.create(provideExtensionProvider);
    // Captures factoryProvider20, so the configuration button factory must be assigned first.
    // factoryProvider20 is also reused later by dependenciesProvider26.
    this.factoryProvider21 =
        BuyProductViewModel_Factory_Factory.create(
            providesResourcesProvider,
            storefrontApiControllerProvider,
            factoryProvider20,
            extensionManagerProvider3,
            provideStoreConfigurationProvider);
    this.factoryProvider22 =
        ConfigurableItemOptionViewModel_Factory_Factory.create(
            provideApplicationContextProvider,
            providesResourcesProvider,
            imageServiceProvider,
            provideStoreConfigurationProvider,
            factoryProvider10,
            storefrontApiControllerProvider,
            lastSelectedSizeStorageProvider);
    // factoryProvider22 must be set first. The configuration chain runs item option (22), then
    // sheet page (23), then sheet (24), and each step captures the one before it.
    this.factoryProvider23 =
        ConfigurationSheetPageViewModel_Factory_Factory.create(
            factoryProvider22,
            providesResourcesProvider,
            storefrontApiControllerProvider,
            lastSelectedSizeStorageProvider);
    this.factoryProvider24 =
        ConfigurationSheetViewModel_Factory_Factory.create(
            factoryProvider23, provideMainThreadSchedulerProvider);
    // The cart coordinator comes from the builder's module instance, wrapping factoryProvider6. It
    // is unwrapped, so each get() calls the module method again.
    this.provideDefaultCartCoordinatorProvider =
        ApplicationModule_ProvideDefaultCartCoordinatorFactory.create(
            builder.applicationModule, factoryProvider6);
    // Depends on factoryProvider19, 21 and 24 and on provideDefaultCartCoordinatorProvider, all
    // assigned just above. Moving this call higher would capture nulls. factoryProvider9 and
    // factoryProvider12 come from outside this method.
    this.factoryProvider25 =
        ProductDetailItemViewModel_Factory_Factory.create(
            providesResourcesProvider,
            factoryProvider9,
            factoryProvider12,
            factoryProvider19,
            factoryProvider21,
            productConfiguratorFactoryProvider,
            factoryProvider24,
            provideDefaultCartCoordinatorProvider,
            userProductListRepositoryProvider,
            provideStoreThemeProvider,
            provideAnalyticsTrackerProvider,
            provideStoreConfigurationProvider,
            defaultUserWishListDataControllerProvider);
    this.productDetailViewModelProvider =
        ProductDetailViewModel_Factory.create(
            providesResourcesProvider,
            factoryProvider25,
            factoryProvider12,
            detailedProductDatasourceFactoryProvider,
            provideAnalyticsTrackerProvider,
            userProductListRepositoryProvider);
    this.factoryProvider26 =
        LiveCatalogBrowseSpec_Factory_Factory.create(
            catalogMenuControllerProvider, provideStoreConfigurationProvider);
    this.dependenciesProvider2 =
        CatalogBrowseViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            catalogMenuControllerProvider,
            provideAnalyticsTrackerProvider,
            factoryProvider26,
            provideStoreThemeProvider,
            provideStoreConfigurationProvider);
    this.filterableProductListViewModelProvider =
        FilterableProductListViewModel_Factory.create(
            productSelectionRepositoryProvider,
            providesResourcesProvider,
            provideMainThreadSchedulerProvider);
    this.sortingAndFilterListViewModelProvider =
        SortingAndFilterListViewModel_Factory.create(
            providesResourcesProvider,
            themingEngineProvider,
            provideStoreConfigurationProvider,
            productSelectionRepositoryProvider,
            provideCrashReporterProvider,
            provideMainThreadSchedulerProvider,
            provideAnalyticsTrackerProvider);
    this.onboardingLoyaltyViewModelProvider =
        OnboardingLoyaltyViewModel_Factory.create(
            providesResourcesProvider,
            provideStoreConfigurationProvider,
            provideAnalyticsTrackerProvider);
    // Unlike the unwrapped providers in this method, DoubleCheck caches the first value and reuses
    // it for the life of this component. Dropping the wrapper would call the module method again
    // on every get().
    this.provideApplicationStateProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationStateFactory.create(builder.applicationModule));
    // Cached so that every consumer, including contentPagesListViewModelProvider below, shares one
    // content pages controller. It reads dataCoreProvider and appStatusControllerProvider, which
    // must already be set.
    this.contentPagesApiControllerProvider =
        DoubleCheck.provider(
            ContentPagesApiController_Factory.create(
                provideMainThreadSchedulerProvider,
                apiServiceProvider,
                dataCoreProvider,
                appStatusControllerProvider));
    // The view model itself is not cached. AccountsMainViewModel receives this provider and not an
    // instance, so it can obtain the view model through get().
    this.contentPagesListViewModelProvider =
        ContentPagesListViewModel_Factory.create(
            contentPagesApiControllerProvider, accountManagerProvider, providesResourcesProvider);
    // Cached and shared by the accounts main view model, the native checkout initiator, account
    // editing and order history detail. It must be assigned before all four, which is why it
    // appears this early.
    this.countriesApiControllerProvider =
        DoubleCheck.provider(
            CountriesApiController_Factory.create(
                apiServiceProvider, storefrontApiControllerProvider, provideMainThreadSchedulerProvider));
    // The avatar factory is shared by accountsMainViewModelProvider and factoryProvider44. It has
    // to be assigned before both.
    this.factoryProvider30 =
        AvatarViewModel_Factory_Factory.create(imageServiceProvider, provideProfileImageManagerProvider);
    // Must come before brandedMediaManagerProvider, which captures it.
    this.fileManagerProvider =
        DoubleCheck.provider(FileManager_Factory.create(provideApplicationContextProvider));
    // Cached, so the accounts main view model and the fullscreen overlay view model get the same
    // media manager.
    this.brandedMediaManagerProvider =
        DoubleCheck.provider(
            BrandedMediaManager_Factory.create(
                apiServiceProvider,
                providePreferencesProvider,
                imageServiceProvider,
                fileManagerProvider,
                provideMainThreadSchedulerProvider));
    this.accountsMainViewModelProvider =
        AccountsMainViewModel_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideComputationSchedulerProvider,
            provideMainThreadSchedulerProvider,
            provideCrashReporterProvider,
            contentPagesListViewModelProvider,
            provideStoreConfigurationProvider,
            provideStoreThemeProvider,
            countriesApiControllerProvider,
            provideAnalyticsTrackerProvider,
            factoryProvider30,
            topLevelNavigationManagerProvider,
            brandedMediaManagerProvider);
    // Cached, and built from builder.applicationModule with topLevelNavigationManagerProvider and
    // accountManagerProvider. Those must already be assigned before this runs. factoryProvider36
    // captures this provider right after.
    this.provideBottomTabProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBottomTabProviderFactory.create(
                builder.applicationModule,
                providesResourcesProvider,
                accountManagerProvider,
                provideStoreConfigurationProvider,
                topLevelNavigationManagerProvider));
    // The ContentViewModel factory is cached, so every user of factoryProvider36 shares one
    // factory object. The view models it creates are not cached here.
    this.factoryProvider36 =
        DoubleCheck.provider(
            ContentViewModel_Factory_Factory.create(
                providesResourcesProvider, provideBottomTabProvider));
    // Assigns the field without the "this." qualifier. It is still the component field, and it
    // must be set before factoryProvider37 captures it.
    factoryProvider32 =
        ProductCartItemViewModel_Factory_Factory.create(
            providesResourcesProvider, factoryProvider12, imageServiceProvider);
    // The native checkout initiator factory goes through the module
    // (provideNativeCheckoutInitiatorFactoryProvider) before the session controller receives it.
    // Keep this order: initiator factory, then module provider, then session controller.
    this.factoryProvider37 =
        NativeCheckoutInitiator_Factory_Factory.create(
            providesRoomProvider,
            apiServiceProvider,
            provideMainThreadSchedulerProvider,
            accountManagerProvider,
            countriesApiControllerProvider,
            analyticsProvider,
            factoryProvider32,
            sessionManagerProvider);
    this.provideNativeCheckoutInitiatorFactoryProvider =
        ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory.create(
            builder.applicationModule, factoryProvider37);
    // Wrapped in DoubleCheck, so the first get() creates the session controller and every later
    // get() returns that same instance. The checkout view model dependencies built below (4, 5, 7,
    // 8, 9, 17) and dependenciesProvider26 all share one checkout session through it. Removing the
    // wrapper would give each screen its own session.
    this.nativeCheckoutSessionControllerProvider =
        DoubleCheck.provider(
            NativeCheckoutSessionController_Factory.create(
                provideNativeCheckoutInitiatorFactoryProvider,
                factoryProvider6,
                accountManagerProvider));
    // Cached, so all checkout steps report through one analytics object built from
    // analyticsProvider.
    this.provideNativeCheckoutAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNativeCheckoutAnalyticsFactory.create(
                builder.applicationModule, analyticsProvider));
    this.dependenciesProvider4 =
        CheckoutContainerViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            nativeCheckoutSessionControllerProvider,
            factoryProvider6,
            provideNativeCheckoutAnalyticsProvider,
            storefrontApiControllerProvider,
            accountManagerProvider,
            provideMainThreadSchedulerProvider,
            provideCrashReporterProvider);
    this.extensionManagerProvider4 = ExtensionManager_Factory.create(provideExtensionProvider);
    this.dependenciesProvider5 =
        CheckoutAddressesViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            nativeCheckoutSessionControllerProvider,
            provideStoreConfigurationProvider,
            accountManagerProvider,
            provideCrashReporterProvider,
            provideMainThreadSchedulerProvider,
            provideNativeCheckoutAnalyticsProvider,
            extensionManagerProvider4);
    this.dependenciesProvider7 =
        CheckoutCouponsViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            provideMainThreadSchedulerProvider,
            nativeCheckoutSessionControllerProvider,
            provideNativeCheckoutAnalyticsProvider,
            storefrontApiControllerProvider);
    // Reads provideSecurePreferencesProvider. It is unwrapped, so each get() builds from the
    // factory again, and it must exist before dependenciesProvider8 captures it.
    this.checkoutCompletionPreferencesProvider =
        CheckoutCompletionPreferences_Factory.create(provideSecurePreferencesProvider);
    this.extensionManagerProvider5 = ExtensionManager_Factory.create(provideExtensionProvider);
    // Takes two extension manager providers. extensionManagerProvider4 is the one also given to
    // dependenciesProvider5, and extensionManagerProvider5 is created just above. Both must be
    // assigned before this call, and dependenciesProvider7 must be assigned as well.
    this.dependenciesProvider8 =
        CheckoutOverviewViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            provideNativeCheckoutAnalyticsProvider,
            provideStoreConfigurationProvider,
            apiServiceProvider,
            imageServiceProvider,
            dependenciesProvider7,
            nativeCheckoutSessionControllerProvider,
            provideMainThreadSchedulerProvider,
            provideCrashReporterProvider,
            checkoutCompletionPreferencesProvider,
            extensionManagerProvider4,
            accountManagerProvider,
            provideStoreRepositoryProvider,
            providesRoomProvider,
            storefrontApiControllerProvider,
            extensionManagerProvider5);
    this.dependenciesProvider9 =
        CheckoutSelectMethodViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            provideAnalyticsTrackerProvider,
            provideStoreConfigurationProvider,
            imageServiceProvider,
            nativeCheckoutSessionControllerProvider,
            provideMainThreadSchedulerProvider,
            provideCrashReporterProvider,
            provideNativeCheckoutAnalyticsProvider);
    this.externalWebCheckoutStrategyProvider =
        ExternalWebCheckoutStrategy_Factory.create(
            apiServiceProvider,
            endpointsProvider,
            apiUrlBuilderProvider,
            providesResourcesProvider,
            analyticsProvider);
    // Cached, with only the application context as input. One review manager exists per component.
    this.inAppReviewManagerProvider =
        DoubleCheck.provider(InAppReviewManager_Factory.create(provideApplicationContextProvider));
    this.homeWallRepositoryProvider =
        HomeWallRepository_Factory.create(
            dataCoreProvider,
            provideMainThreadSchedulerProvider,
            apiServiceProvider,
            provideCrashReporterProvider,
            accountManagerProvider);
    // Captures horizontalProductListViewModelProvider, visitorManagerProvider and
    // factoryProvider30. All must be non-null by this point.
    this.factoryProvider44 =
        HomeWallTileViewModel_Factory_Factory.create(
            imageServiceProvider,
            providePreferencesProvider,
            provideApplicationContextProvider,
            storefrontApiControllerProvider,
            providesResourcesProvider,
            horizontalProductListViewModelProvider,
            visitorManagerProvider,
            themingEngineProvider,
            accountManagerProvider,
            factoryProvider30);
    // The video cache is cached and shared by the home wall, the lookbook video view model and
    // DefaultExoPlayerManager. It must be assigned before homeWallViewModelProvider,
    // dependenciesProvider23 and defaultExoPlayerManagerProvider.
    this.provideVideoCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVideoCacheFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    // The chain must stay in this order: categories parser, then category repository, then
    // linkedResourcePreloadingManagerProvider, which captures the repository.
    this.categoriesParserProvider = CategoriesParser_Factory.create(dataCoreProvider);
    this.categoryRepositoryProvider =
        CategoryRepository_Factory.create(
            apiServiceProvider,
            dataCoreProvider,
            categoriesParserProvider,
            provideMainThreadSchedulerProvider,
            providePerformanceTrackerProvider);
    // Assigned before the preloading manager and before dependenciesProvider28, since both capture
    // it.
    this.brandStoryRepositoryProvider =
        BrandStoryRepository_Factory.create(
            dataCoreProvider,
            apiServiceProvider,
            provideCrashReporterProvider,
            provideMainThreadSchedulerProvider);
    // Cached, so the home wall and the brand story screens share one preloading manager.
    // lookbookRepositoryProvider, productSelectionRepositoryProvider and productRepositoryProvider
    // come from outside this method and must already be set.
    this.linkedResourcePreloadingManagerProvider =
        DoubleCheck.provider(
            LinkedResourcePreloadingManager_Factory.create(
                categoryRepositoryProvider,
                lookbookRepositoryProvider,
                productSelectionRepositoryProvider,
                productRepositoryProvider,
                detailedProductDatasourceFactoryProvider,
                brandStoryRepositoryProvider));
    this.homeWallViewModelProvider =
        HomeWallViewModel_Factory.create(
            homeWallRepositoryProvider,
            factoryProvider44,
            provideVideoCacheProvider,
            provideAnalyticsTrackerProvider,
            providesResourcesProvider,
            userProductListRepositoryProvider,
            storefrontApiControllerProvider,
            linkedResourcePreloadingManagerProvider,
            visitorManagerProvider,
            provideStoreConfigurationProvider,
            accountManagerProvider);
    // The search bar factory is captured by searchViewModelProvider below.
    this.factoryProvider51 =
        SearchBarViewModel_Factory_Factory.create(
            providesResourcesProvider, provideStoreConfigurationProvider);
    // Must come before searchViewModelProvider, which captures this provider.
    this.categoryNavigationTreeViewModelProvider =
        CategoryNavigationTreeViewModel_Factory.create(
            catalogMenuControllerProvider, provideAnalyticsTrackerProvider, providesResourcesProvider);
    this.searchViewModelProvider =
        SearchViewModel_Factory.create(
            providesResourcesProvider,
            factoryProvider51,
            provideAnalyticsTrackerProvider,
            categoryNavigationTreeViewModelProvider,
            horizontalProductListViewModelProvider,
            userProductListRepositoryProvider);
    this.fullscreenOverlayViewModelProvider =
        FullscreenOverlayViewModel_Factory.create(
            providesResourcesProvider,
            providesPackageNameProvider,
            provideComputationSchedulerProvider,
            provideMainThreadSchedulerProvider,
            accountManagerProvider,
            provideCrashReporterProvider,
            provideStoreThemeProvider,
            brandedMediaManagerProvider);
    // Cached with no inputs, so the barcode scanner view model always receives the same camera
    // wrapper within this component.
    this.cameraWrapperProvider = DoubleCheck.provider(CameraWrapper_Factory.create());
    this.barcodeScannerViewModelProvider =
        BarcodeScannerViewModel_Factory.create(
            productSelectionRepositoryProvider,
            provideCrashReporterProvider,
            providesResourcesProvider,
            provideApplicationContextProvider,
            providesPackageNameProvider,
            provideMainThreadSchedulerProvider,
            cameraWrapperProvider,
            storefrontApiControllerProvider);
    // Unwrapped, so each get() builds a new form extension point. It is captured by
    // dependenciesProvider12.
    this.accountCreationFormExtensionPointProvider =
        AccountCreationFormExtensionPoint_Factory.create(
            providesResourcesProvider,
            storefrontApiControllerProvider,
            provideCrashReporterProvider,
            provideStoreConfigurationProvider);
    this.extensionManagerProvider9 = ExtensionManager_Factory.create(provideExtensionProvider);
    // Must come before dependenciesProvider12 and dependenciesProvider13, because both of them
    // capture this provider. It reads extensionManagerProvider5, which is assigned earlier in the
    // checkout section.
    this.dependenciesProvider11 =
        SocialLoginViewModel_Dependencies_Factory.create(
            accountManagerProvider,
            storefrontApiControllerProvider,
            provideMainThreadSchedulerProvider,
            provideCrashReporterProvider,
            extensionManagerProvider5);
    this.dependenciesProvider12 =
        AccountCreationViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideStoreConfigurationProvider,
            provideAnalyticsTrackerProvider,
            accountCreationFormExtensionPointProvider,
            extensionManagerProvider9,
            dependenciesProvider11,
            provideCrashReporterProvider);
    this.dependenciesProvider13 =
        AccountLoginViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideAnalyticsTrackerProvider,
            dependenciesProvider11,
            provideMainThreadSchedulerProvider);
    this.dependenciesProvider14 =
        AccountPasswordRecoveryViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideMainThreadSchedulerProvider,
            provideAnalyticsTrackerProvider);
    this.dependenciesProvider15 =
        AccountActivationViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideMainThreadSchedulerProvider,
            provideAnalyticsTrackerProvider,
            provideCrashReporterProvider);
    // Must come before dependenciesProvider16. extensionManagerProvider10 carries the account edit
    // form types declared on its field.
    this.accountEditFormExtensionPointProvider =
        AccountEditFormExtensionPoint_Factory.create(
            providesResourcesProvider,
            provideCrashReporterProvider,
            provideStoreConfigurationProvider);
    this.extensionManagerProvider10 = ExtensionManager_Factory.create(provideExtensionProvider);
    this.dependenciesProvider16 =
        AccountEditViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            provideMainThreadSchedulerProvider,
            countriesApiControllerProvider,
            storefrontApiControllerProvider,
            accountEditFormExtensionPointProvider,
            extensionManagerProvider10,
            provideAnalyticsTrackerProvider);
    this.accountWebComponentViewModelProvider =
        AccountWebComponentViewModel_Factory.create(
            providesResourcesProvider,
            accountManagerProvider,
            storefrontApiControllerProvider,
            provideStoreConfigurationProvider,
            provideCrashReporterProvider);
    this.dependenciesProvider17 =
        PickUpPointsViewModel_Dependencies_Factory.create(
            nativeCheckoutSessionControllerProvider, provideMainThreadSchedulerProvider);
    // Shared by dependenciesProvider19 and dependenciesProvider26, so it must be assigned before
    // both.
    this.dependenciesProvider18 =
        StoreSearchViewModel_Dependencies_Factory.create(providesResourcesProvider);
    this.dependenciesProvider19 =
        StoreLocatorViewModel_Dependencies_Factory.create(
            provideApplicationContextProvider,
            dependenciesProvider18,
            provideStoreRepositoryProvider,
            provideStoreConfigurationProvider,
            storefrontApiControllerProvider,
            providePreferencesProvider,
            providesResourcesProvider,
            provideStoreThemeProvider);
    // Takes storeRepositoryProvider, while the store locator and store hub take
    // provideStoreRepositoryProvider. The two names are separate fields and need not supply the
    // same instance.
    this.dependenciesProvider20 =
        StoreDetailViewModel_Dependencies_Factory.create(
            provideApplicationContextProvider,
            storeRepositoryProvider,
            provideStoreConfigurationProvider,
            imageServiceProvider,
            providesResourcesProvider,
            provideStoreThemeProvider,
            themingEngineProvider,
            provideCrashReporterProvider);
    // The order repository is cached here. The module provider at provideOrderRepositoryProvider
    // is built on top of this one, so the order history screens and the store hub all see the
    // repository instance that this provider returns.
    this.orderRepositoryProvider =
        DoubleCheck.provider(
            OrderRepository_Factory.create(
                dataCoreProvider,
                provideMainThreadSchedulerProvider,
                apiServiceProvider,
                provideCrashReporterProvider));
    this.dependenciesProvider21 =
        OrderHistoryOverviewViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            provideApplicationContextProvider,
            orderRepositoryProvider,
            imageServiceProvider,
            storefrontApiControllerProvider,
            provideStoreConfigurationProvider,
            provideMainThreadSchedulerProvider);
    this.dependenciesProvider22 =
        OrderHistoryDetailViewModel_Dependencies_Factory.create(
            provideApplicationContextProvider,
            providesResourcesProvider,
            orderRepositoryProvider,
            productRepositoryProvider,
            imageServiceProvider,
            storefrontApiControllerProvider,
            provideStoreConfigurationProvider,
            accountManagerProvider,
            countriesApiControllerProvider,
            provideMainThreadSchedulerProvider);
    // Takes provideUserWishListDataControllerProvider, while factoryProvider25 and
    // dependenciesProvider31 use defaultUserWishListDataControllerProvider.
    this.factoryProvider53 =
        LookbookVideoProductItemViewModel_Factory_Factory.create(
            imageServiceProvider,
            providesResourcesProvider,
            provideApplicationContextProvider,
            storefrontApiControllerProvider,
            provideMainThreadSchedulerProvider,
            factoryProvider12,
            provideUserWishListDataControllerProvider);
    // Captures factoryProvider53 and productDatasourceFactoryProvider, and is in turn captured by
    // dependenciesProvider23. The order is 53, then 54, then 23.
    this.factoryProvider54 =
        LookbookVideoProductDrawerViewModel_Factory_Factory.create(
            factoryProvider53, productDatasourceFactoryProvider);
    this.dependenciesProvider23 =
        LookbookVideoViewModel_Dependencies_Factory.create(
            lookbookRepositoryProvider,
            provideMainThreadSchedulerProvider,
            provideComputationSchedulerProvider,
            provideVideoCacheProvider,
            provideApplicationContextProvider,
            factoryProvider54);
    this.vouchersDatasourceProvider =
        VouchersDatasource_Factory.create(apiServiceProvider, provideSystemUtilProvider);
    // Left unwrapped on purpose. Caching happens one level up in provideVoucherRepositoryProvider,
    // so the module method runs once and the voucher repository it returns is reused.
    this.hSVoucherRepositoryProvider =
        HSVoucherRepository_Factory.create(vouchersDatasourceProvider);
    // Only this provider is cached, not hSVoucherRepositoryProvider. Any consumer that takes
    // hSVoucherRepositoryProvider directly would skip this cache.
    this.provideVoucherRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVoucherRepositoryFactory.create(
                builder.applicationModule, hSVoucherRepositoryProvider));
    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOrderRepositoryFactory.create(
                builder.applicationModule, orderRepositoryProvider));
    this.dependenciesProvider24 =
        StoreHubViewModel_Dependencies_Factory.create(
            accountManagerProvider,
            provideVoucherRepositoryProvider,
            provideOrderRepositoryProvider,
            provideStoreRepositoryProvider,
            provideStoreConfigurationProvider,
            imageServiceProvider,
            provideCrashReporterProvider,
            provideMainThreadSchedulerProvider,
            provideComputationSchedulerProvider);
    this.dependenciesProvider25 =
        StoreHubQrCodeViewModel_Dependencies_Factory.create(
            imageServiceProvider, provideCrashReporterProvider, provideMainThreadSchedulerProvider);
    this.storeListItemsViewModelProvider =
        StoreListItemsViewModel_Factory.create(providesResourcesProvider);
    // Unwrapped, like the voucher repository. The single cached instance lives in
    // provideLiveStoreStockRepositoryProvider below, and that is the provider
    // dependenciesProvider26 receives.
    this.liveStoreStockRepositoryProvider =
        LiveStoreStockRepository_Factory.create(dataCoreProvider, apiServiceProvider);
    this.provideLiveStoreStockRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLiveStoreStockRepositoryFactory.create(
                builder.applicationModule, liveStoreStockRepositoryProvider));
    // Reuses earlier providers: factoryProvider24 and factoryProvider20 from the configuration
    // chain, dependenciesProvider18 from store search, and the cached session controller and live
    // stock repository. All must already be assigned.
    this.dependenciesProvider26 =
        StoreAvailabilityViewModel_Dependencies_Factory.create(
            provideApplicationContextProvider,
            providesResourcesProvider,
            nativeCheckoutSessionControllerProvider,
            storeListItemsViewModelProvider,
            productRepositoryProvider,
            productConfiguratorFactoryProvider,
            factoryProvider24,
            provideLiveStoreStockRepositoryProvider,
            factoryProvider6,
            storefrontApiControllerProvider,
            dependenciesProvider18,
            providePreferencesProvider,
            accountManagerProvider,
            factoryProvider20);
    this.dependenciesProvider27 =
        OnboardingAccountViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            providePreferencesProvider,
            provideAnalyticsTrackerProvider);
    // Unwrapped, so nothing is cached here. Each get() asks the factory again, but every manager
    // uses the single cached video cache.
    this.defaultExoPlayerManagerProvider =
        DefaultExoPlayerManager_Factory.create(
            provideApplicationContextProvider, provideVideoCacheProvider);
    // Captures defaultExoPlayerManagerProvider, brandStoryRepositoryProvider and
    // linkedResourcePreloadingManagerProvider. This call has to stay after all three.
    this.dependenciesProvider28 =
        BrandStoryFragmentViewModel_Dependencies_Factory.create(
            brandStoryRepositoryProvider,
            providesResourcesProvider,
            storefrontApiControllerProvider,
            provideStoreThemeProvider,
            linkedResourcePreloadingManagerProvider,
            provideAnalyticsTrackerProvider,
            defaultExoPlayerManagerProvider,
            provideMainThreadSchedulerProvider);
    this.dependenciesProvider29 =
        OnboardingPushNotificationsViewModel_Dependencies_Factory.create(
            providesResourcesProvider,
            provideApplicationContextProvider,
            providePreferencesProvider,
            provideAnalyticsTrackerProvider,
            provideNotificationsApiControllerProvider,
            provideStoreConfigurationProvider,
            provideMainThreadSchedulerProvider);
    // Each advanced extension is built from its own Dependencies provider, so each Dependencies
    // provider is assigned just before the extension that captures it.
    this.dependenciesProvider30 =
        AddProductToCartAdvancedExtension_Dependencies_Factory.create(
            productRepositoryProvider,
            factoryProvider6,
            productConfiguratorFactoryProvider,
            provideStoreConfigurationProvider,
            provideMainThreadSchedulerProvider);
    // Cached, so one add-to-cart extension instance serves this component even though its
    // Dependencies provider is not cached.
    this.addProductToCartAdvancedExtensionProvider =
        DoubleCheck.provider(
            AddProductToCartAdvancedExtension_Factory.create(dependenciesProvider30));
    this.dependenciesProvider31 =
        FavoritesAdvancedExtension_Dependencies_Factory.create(
            productRepositoryProvider,
            defaultUserWishListDataControllerProvider,
            provideMainThreadSchedulerProvider);
    // Cached, so one favorites extension is shared. It uses
    // defaultUserWishListDataControllerProvider through dependenciesProvider31.
    this.favoritesAdvancedExtensionProvider =
        DoubleCheck.provider(FavoritesAdvancedExtension_Factory.create(dependenciesProvider31));
    this.dependenciesProvider32 =
        LocalStorageAdvancedExtension_Dependencies_Factory.create(
            providePreferencesProvider, accountManagerProvider);
    // Cached, so one local storage extension is shared. It is built from preferences and the
    // account manager.
    this.localStorageAdvancedExtensionProvider =
        DoubleCheck.provider(
            LocalStorageAdvancedExtension_Factory.create(dependenciesProvider32));
  }
}
