package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.DeeplinkingServiceProvider_Factory;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountManager_Factory;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.accounts.AccountStore_Factory;
import com.solletix.core.library.accounts.VisitorManager_Factory;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.Analytics_Factory;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.AppInstanceIdManager_Factory;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics_Factory;
import com.solletix.core.library.analytics.SessionManager_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Dependencies_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsService_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage;
import com.solletix.core.library.analytics.middleware.AnalyticsStorage_Factory;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader;
import com.solletix.core.library.analytics.middleware.AnalyticsUploader_Factory;
import com.solletix.core.library.api.ApiResources;
import com.solletix.core.library.api.ApiResources_Factory;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ApiService_Factory;
import com.solletix.core.library.api.ApiUrlBuilder;
import com.solletix.core.library.api.ApiUrlBuilder_Factory;
import com.solletix.core.library.api.Endpoints;
import com.solletix.core.library.api.Endpoints_Factory;
import com.solletix.core.library.api.GlobalScope;
import com.solletix.core.library.api.GlobalScope_Factory;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.api.ImageService_Factory;
import com.solletix.core.library.api.SessionScope;
import com.solletix.core.library.api.SessionScope_Factory_Factory;
import com.solletix.core.library.api.StorefrontScope;
import com.solletix.core.library.api.StorefrontScope_Factory_Factory;
import com.solletix.core.library.appstatus.AppStatusController;
import com.solletix.core.library.appstatus.AppStatusController_Factory;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartCoordinator_Factory_Factory;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.cart.CartServerOperation_Factory_Factory;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CacheController_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.DataCore_Factory;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datacore.ProductParser_Factory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.ProductDatasourceFactory_Factory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.deeplinks.DeeplinkApiController_Factory;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.experiments.ExperimentManager_Factory;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.MainActivityState_Machine_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CatalogMenuController_Factory;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.onboarding.OnboardingController_Factory;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider_Factory;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.push.NotificationsApiController_Factory_Factory;
import com.solletix.core.library.reactive.RxOkHttpWrapper_Factory;
import com.solletix.core.library.stores.StorefrontApiController_Factory;
import com.solletix.core.library.theming.ThemingEngine_Factory;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.theming.subjects.CssThemingSubject_Factory_Factory;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM;
import com.solletix.core.library.util.Nzy5R5MIthIAV6bpAaM_Factory;
import com.solletix.core.library.util.TopLevelNavigationManager_Factory;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController_Factory;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.ProductCartItem_Factory_Factory;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.models.cart.VoucherCartItem_Factory_Factory;
import com.solletix.core.repositories.LocalWishListRepository;
import com.solletix.core.repositories.LocalWishListRepository_Factory;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LocationRepository_Factory;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.LookbookRepository_Factory;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductRepository_Factory;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.ProductSelectionRepository_Factory;
import com.solletix.core.repositories.RelatedProductsRepository_Factory;
import com.solletix.core.repositories.RemoteWishListRepository_Factory;
import com.solletix.core.repositories.StoreRepository_Factory;
import com.solletix.core.repositories.UserProductListRepository_Factory;
import com.solletix.core.repositories.UserWishListRepository_Factory;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel_Factory_Factory;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.GalleryViewModel_Factory_Factory;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel_Factory;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.PricePairViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_Factory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory_Factory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage_Factory;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel_Factory_Factory;

import dagger.internal.DoubleCheck;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wires the application-wide object graph. Every Provider field is assigned in initialize, and
 * each one is passed on to later factories as a Provider rather than as a ready value. The
 * warnings are suppressed because the stored providers are typed more loosely than the values they
 * hand out.
 */
@SuppressWarnings({"cast", "unchecked"})
public final class DaggerApplicationComponent implements ApplicationComponent {
    // Fields wrapped in DoubleCheck.provider build their value on the first get() and return that
    // same instance afterwards, even across threads. Unwrapped fields go back to their factory on
    // every get(), so two callers can end up with different objects.
    private Provider<AccountManager> accountManagerProvider;

    private Provider<AccountStore> accountStoreProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AnalyticsService> analyticsServiceProvider;

    private Provider<AnalyticsStorage> analyticsStorageProvider;

    private Provider<AnalyticsUploader> analyticsUploaderProvider;

    private Provider<ApiResources> apiResourcesProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<ApiUrlBuilder> apiUrlBuilderProvider;

    private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;

    private Provider<AppStatusController> appStatusControllerProvider;

    private ApplicationModule applicationModule;

    private Provider<CacheController> cacheControllerProvider;

    private Provider<CatalogMenuController> catalogMenuControllerProvider;

    private Provider<DataCore> dataCoreProvider;

    private Provider<DeeplinkApiController> deeplinkApiControllerProvider;

    // This holds a Provider of DeeplinkingServiceProvider, not the service itself. It is left
    // unwrapped, so each get() asks the factory again.
    private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;

    // This is a Provider of DefaultDescriptionItemProvider and is unwrapped, so it is not cached
    // like the controllers.
    private Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProvider;

    private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

    private Provider<AnalyticsService.Dependencies> dependenciesProvider;

    private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

    private Provider<Endpoints> endpointsProvider;

    private Provider<ExperimentManager> experimentManagerProvider;

    // This is not cached. Every get() asks ExtensionManager_Factory again, always with the same
    // cached ExtensionProvider.
    private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;

    // The numeric suffixes follow the order of assignment in initialize, not the order of
    // declaration here. For example, factoryProvider is StorefrontScope.Factory, factoryProvider2
    // is SessionScope.Factory and factoryProvider6 is CartCoordinator.Factory. Find a factory by
    // its type, not by its number.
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

    private Provider<SessionScope.Factory> factoryProvider2;

    private Provider<ProductCartItem.Factory> factoryProvider3;

    private Provider<VoucherCartItem.Factory> factoryProvider4;

    private Provider<CartServerOperation.Factory> factoryProvider5;

    private Provider<CartCoordinator.Factory> factoryProvider6;

    private Provider<NotificationsApiController.Factory> factoryProvider7;

    private Provider<GalleryItemViewModel.Factory> factoryProvider8;

    private Provider<GalleryViewModel.Factory> factoryProvider9;

    private Provider<GlobalScope> globalScopeProvider;

    private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

    private Provider<ImageService> imageServiceProvider;

    private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

    private Provider<LocalWishListRepository> localWishListRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<LookbookRepository> lookbookRepositoryProvider;

    private Provider<MainActivityState.Machine> machineProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

    private Provider<Nzy5R5MIthIAV6bpAaM> nzy5R5MIthIAV6bpAaMProvider;

    private Provider<OnboardingController> onboardingControllerProvider;

    private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

    private Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

    private Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;

    private Provider<ProductParser> productParserProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

    // This is unwrapped. Each get() runs the module method again, but always against the single
    // cached Analytics from analyticsProvider.
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<Scheduler> provideComputationSchedulerProvider;

    private Provider<CrashReporter> provideCrashReporterProvider;

    private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;

    private Provider<ExtensionProvider> provideExtensionProvider;

    private Provider<Glide> provideGlideProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    // Assignments must stay in dependency order. Each create call keeps the Provider objects it is
    // given. A field that is passed before it is assigned is captured as null, and that only fails
    // later, when the dependent value is first requested. The precondition is that
    // builder.applicationModule is set, because every ApplicationModule_* factory below is created
    // from it.
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // ThemingEngine and DataCore take no dependencies, so they can come first. Many later
        // providers rely on them.
        this.themingEngineProvider = DoubleCheck.provider(ThemingEngine_Factory.create());
        this.dataCoreProvider = DoubleCheck.provider(DataCore_Factory.create());
        this.provideMainThreadSchedulerProvider = ApplicationModule_ProvideMainThreadSchedulerFactory.create(builder.applicationModule);
        this.catalogMenuControllerProvider = DoubleCheck.provider(CatalogMenuController_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider));
        this.provideStoreConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreConfigurationFactory.create(builder.applicationModule));
        this.provideStoreThemeProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreThemeFactory.create(builder.applicationModule));
        this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(builder.applicationModule, provideStoreThemeProvider));
        this.provideDeveloperPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeveloperPreferencesFactory.create(builder.applicationModule, provideStoreConfigurationProvider, providesResourcesProvider));
        this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule));
        // The UUID provider is not cached. Nzy5R5MIthIAV6bpAaM receives the Provider itself, so
        // each of its get() calls reaches the module again.
        this.providesUUIDProvider = ApplicationModule_ProvidesUUIDFactory.create(builder.applicationModule);
        this.nzy5R5MIthIAV6bpAaMProvider = DoubleCheck.provider(Nzy5R5MIthIAV6bpAaM_Factory.create(providePreferencesProvider, providesUUIDProvider));
        // The HTTP client depends on four providers assigned above: developer preferences,
        // configuration, resources and Nzy5R5MIthIAV6bpAaM. Moving any of them below this line
        // would capture null.
        this.provideHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, provideDeveloperPreferencesProvider, provideStoreConfigurationProvider, providesResourcesProvider, nzy5R5MIthIAV6bpAaMProvider));
        // The URL builder and Endpoints feed ApiResources, which GlobalScope and both scope
        // factories need.
        this.apiUrlBuilderProvider = DoubleCheck.provider(ApiUrlBuilder_Factory.create(provideStoreConfigurationProvider));
        this.endpointsProvider = DoubleCheck.provider(Endpoints_Factory.create());
        this.apiResourcesProvider = DoubleCheck.provider(ApiResources_Factory.create(apiUrlBuilderProvider, endpointsProvider));
        // The crash reporter is deliberately left uncached here, even though nearly every later
        // component takes it. Each get() asks the module.
        this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(builder.applicationModule);
        this.providePerformanceTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvidePerformanceTrackerFactory.create(builder.applicationModule));
        // GlobalScope must follow the HTTP client, ApiResources, the crash reporter and the
        // performance tracker, because it captures all six providers passed here.
        this.globalScopeProvider = DoubleCheck.provider(GlobalScope_Factory.create(provideHttpClientProvider, apiResourcesProvider, provideStoreConfigurationProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, providePerformanceTrackerProvider));
        this.storefrontApiControllerProvider = DoubleCheck.provider(StorefrontApiController_Factory.create(globalScopeProvider, providesResourcesProvider, provideMainThreadSchedulerProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, providePreferencesProvider));
        this.factoryProvider = StorefrontScope_Factory_Factory.create(apiResourcesProvider, storefrontApiControllerProvider, provideMainThreadSchedulerProvider, provideCrashReporterProvider, providePerformanceTrackerProvider);
        // Room, secure preferences and the account store come before AccountManager, which takes
        // them as its first and seventh arguments.
        this.providesRoomProvider = DoubleCheck.provider(ApplicationModule_ProvidesRoomFactory.create(builder.applicationModule, providePreferencesProvider));
        this.provideSecurePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSecurePreferencesFactory.create(builder.applicationModule));
        this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create(providesRoomProvider, provideSecurePreferencesProvider));
        this.provideSystemUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideSystemUtilProviderFactory.create(builder.applicationModule));
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
        this.provideProfileImageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideProfileImageManagerFactory.create(builder.applicationModule, provideApplicationContextProvider));
        this.accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(accountStoreProvider, globalScopeProvider, factoryProvider, storefrontApiControllerProvider, provideStoreConfigurationProvider, provideMainThreadSchedulerProvider, provideSecurePreferencesProvider, provideSystemUtilProvider, provideCrashReporterProvider, providePreferencesProvider, provideProfileImageManagerProvider));
        this.factoryProvider2 = SessionScope_Factory_Factory.create(accountManagerProvider, apiResourcesProvider, provideMainThreadSchedulerProvider, provideCrashReporterProvider, providePerformanceTrackerProvider);
        // ApiService combines the global scope with both scope factories. Roughly half of the
        // providers below depend on it, so it cannot move further down.
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(globalScopeProvider, factoryProvider, factoryProvider2));
        // The module instance is kept as a field. It is the same object every ApplicationModule_*
        // factory in this method was created with.
        this.applicationModule = builder.applicationModule;
        // The lookbook repository is not cached. The cached TopLevelNavigationManager on the next
        // line holds this Provider, not a single repository.
        this.lookbookRepositoryProvider = LookbookRepository_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider, apiServiceProvider, provideCrashReporterProvider);
        this.topLevelNavigationManagerProvider = DoubleCheck.provider(TopLevelNavigationManager_Factory.create(storefrontApiControllerProvider, lookbookRepositoryProvider, provideStoreConfigurationProvider));
        this.provideScreenTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenTrackerFactory.create(builder.applicationModule, provideStoreConfigurationProvider));
        // The OkHttp wrapper is unwrapped and is built from the single cached HTTP client.
        this.rxOkHttpWrapperProvider = RxOkHttpWrapper_Factory.create(provideHttpClientProvider);
        this.provideComputationSchedulerProvider = ApplicationModule_ProvideComputationSchedulerFactory.create(builder.applicationModule);
        this.appStatusControllerProvider = DoubleCheck.provider(AppStatusController_Factory.create(rxOkHttpWrapperProvider, provideStoreConfigurationProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, provideApplicationContextProvider, accountManagerProvider, storefrontApiControllerProvider, provideDeveloperPreferencesProvider));
        this.deeplinkApiControllerProvider = DoubleCheck.provider(DeeplinkApiController_Factory.create(apiServiceProvider));
        // ProductParser is unwrapped and shared as a Provider by the product, selection,
        // related-products and remote wish list repositories. Each get() goes back to its factory.
        this.productParserProvider = ProductParser_Factory.create(providesResourcesProvider, provideCrashReporterProvider);
        this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(apiServiceProvider, dataCoreProvider, productParserProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, providePerformanceTrackerProvider, provideCrashReporterProvider, accountManagerProvider));
        // LastSelectedSizeStorage is unwrapped. It must precede ProductConfiguratorFactory, which
        // captures it.
        this.lastSelectedSizeStorageProvider = LastSelectedSizeStorage_Factory.create(providePreferencesProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider, provideCrashReporterProvider);
        this.productConfiguratorFactoryProvider = DoubleCheck.provider(ProductConfiguratorFactory_Factory.create(dataCoreProvider, productRepositoryProvider, provideStoreConfigurationProvider, lastSelectedSizeStorageProvider, storefrontApiControllerProvider, provideCrashReporterProvider));
        this.factoryProvider3 = ProductCartItem_Factory_Factory.create(providesRoomProvider, productRepositoryProvider, productConfiguratorFactoryProvider, provideMainThreadSchedulerProvider);
        this.factoryProvider4 = VoucherCartItem_Factory_Factory.create(providesRoomProvider, provideMainThreadSchedulerProvider);
        this.factoryProvider5 = CartServerOperation_Factory_Factory.create(apiServiceProvider, providesRoomProvider, provideMainThreadSchedulerProvider);
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        this.provideExtensionProvider = DoubleCheck.provider(ApplicationModule_ProvideExtensionProviderFactory.create(builder.applicationModule));
        this.extensionManagerProvider = ExtensionManager_Factory.create(provideExtensionProvider);
        this.visitorManagerProvider = DoubleCheck.provider(VisitorManager_Factory.create(accountManagerProvider, accountStoreProvider, apiServiceProvider, provideMainThreadSchedulerProvider));
        this.providesPackageVersionNameProvider = ApplicationModule_ProvidesPackageVersionNameFactory.create(builder.applicationModule);
        this.providesPackageNameProvider = ApplicationModule_ProvidesPackageNameFactory.create(builder.applicationModule);
        this.providesPackageVersionCodeProvider = ApplicationModule_ProvidesPackageVersionCodeFactory.create(builder.applicationModule);
        this.providesSystemTimeProvider = ApplicationModule_ProvidesSystemTimeFactory.create(builder.applicationModule);
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(providePreferencesProvider, providesSystemTimeProvider));
        this.appInstanceIdManagerProvider = DoubleCheck.provider(AppInstanceIdManager_Factory.create(providePreferencesProvider));
        // AnalyticsService.Dependencies is not cached. The uploader, storage and service below
        // each call it separately, so they are not guaranteed one shared Dependencies object. Only
        // the members that are themselves cached are certainly shared.
        this.dependenciesProvider = AnalyticsService_Dependencies_Factory.create(provideApplicationContextProvider, provideMainThreadSchedulerProvider, provideStoreConfigurationProvider, apiServiceProvider, providePreferencesProvider, providesPackageVersionNameProvider, providesPackageNameProvider, providesPackageVersionCodeProvider, sessionManagerProvider, appInstanceIdManagerProvider);
        this.analyticsUploaderProvider = DoubleCheck.provider(AnalyticsUploader_Factory.create(dependenciesProvider));
        this.analyticsStorageProvider = DoubleCheck.provider(AnalyticsStorage_Factory.create(dependenciesProvider));
        // The uploader and storage must be assigned first, because the service captures both
        // providers.
        this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsService_Factory.create(dependenciesProvider, analyticsUploaderProvider, analyticsStorageProvider));
        this.middlewareAnalyticsProvider = MiddlewareAnalytics_Factory.create(analyticsServiceProvider, provideCrashReporterProvider);
        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(provideApplicationProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider, extensionManagerProvider, accountManagerProvider, visitorManagerProvider, middlewareAnalyticsProvider, providePerformanceTrackerProvider, providePreferencesProvider));
        // The analytics tracker needs the cached Analytics. CartCoordinator, ExperimentManager,
        // notifications and many view models take it, so this line must stay above all of them.
        this.provideAnalyticsTrackerProvider = ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.applicationModule, analyticsProvider);
        // Unlike most Factory providers here, CartCoordinator.Factory is cached. CacheController
        // and DetailedProductDatasourceFactory therefore share one instance. It has to wait for
        // the analytics chain because it takes the tracker.
        this.factoryProvider6 = DoubleCheck.provider(CartCoordinator_Factory_Factory.create(providesRoomProvider, provideMainThreadSchedulerProvider, factoryProvider3, factoryProvider4, factoryProvider5, accountManagerProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider));
        this.cacheControllerProvider = DoubleCheck.provider(CacheController_Factory.create(dataCoreProvider, catalogMenuControllerProvider, factoryProvider6, provideHttpClientProvider, provideCrashReporterProvider));
        this.experimentManagerProvider = DoubleCheck.provider(ExperimentManager_Factory.create(provideStoreConfigurationProvider, apiServiceProvider, storefrontApiControllerProvider, provideSystemUtilProvider, providesPackageVersionNameProvider, provideAnalyticsTrackerProvider, providePreferencesProvider, provideDeveloperPreferencesProvider));
        this.deeplinkingServiceProvider = DeeplinkingServiceProvider_Factory.create(provideApplicationContextProvider, provideMainThreadSchedulerProvider, provideExtensionProvider);
        this.storeRepositoryProvider = StoreRepository_Factory.create(dataCoreProvider, apiServiceProvider, provideCrashReporterProvider, provideMainThreadSchedulerProvider);
        // The StoreRepository factory is unwrapped, but the module-provided repository built from
        // it is cached. Consumers should use provideStoreRepositoryProvider to get the one
        // instance.
        this.provideStoreRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreRepositoryFactory.create(builder.applicationModule, storeRepositoryProvider));
        this.locationRepositoryProvider = LocationRepository_Factory.create(provideApplicationContextProvider, provideStoreRepositoryProvider);
        // The same pattern as the store repository applies: the LocationRepository factory is
        // unwrapped, and the module provider on this line caches the result.
        this.provideLocationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationRepositoryFactory.create(builder.applicationModule, locationRepositoryProvider));
        // NotificationsApiController.Factory is cached like CartCoordinator.Factory. The module
        // provider on the next line caches what it builds from it.
        this.factoryProvider7 = DoubleCheck.provider(NotificationsApiController_Factory_Factory.create(apiServiceProvider, provideMainThreadSchedulerProvider, storefrontApiControllerProvider, accountManagerProvider, provideApplicationContextProvider, providesResourcesProvider, providePreferencesProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider));
        this.provideNotificationsApiControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsApiControllerFactory.create(builder.applicationModule, factoryProvider7));
        this.onboardingControllerProvider = OnboardingController_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideStoreConfigurationProvider, accountManagerProvider, provideNotificationsApiControllerProvider);
        this.machineProvider = MainActivityState_Machine_Factory.create(provideApplicationContextProvider, providePreferencesProvider, providesResourcesProvider, provideStoreConfigurationProvider, appStatusControllerProvider, storefrontApiControllerProvider, deeplinkApiControllerProvider, provideMainThreadSchedulerProvider, cacheControllerProvider, provideCrashReporterProvider, provideAnalyticsTrackerProvider, provideDeveloperPreferencesProvider, experimentManagerProvider, accountManagerProvider, providesSystemTimeProvider, deeplinkingServiceProvider, provideLocationRepositoryProvider, onboardingControllerProvider);
        // The wish list chain runs in dependency order: product list repository, then local and
        // remote repositories, then the combined repository, then the data controller.
        this.userProductListRepositoryProvider = DoubleCheck.provider(UserProductListRepository_Factory.create(providesRoomProvider, productRepositoryProvider));
        this.localWishListRepositoryProvider = DoubleCheck.provider(LocalWishListRepository_Factory.create(userProductListRepositoryProvider, productRepositoryProvider));
        this.remoteWishListRepositoryProvider = DoubleCheck.provider(RemoteWishListRepository_Factory.create(apiServiceProvider, productParserProvider, accountManagerProvider, provideMainThreadSchedulerProvider));
        this.userWishListRepositoryProvider = DoubleCheck.provider(UserWishListRepository_Factory.create(localWishListRepositoryProvider, remoteWishListRepositoryProvider, provideStoreConfigurationProvider, provideCrashReporterProvider));
        this.defaultUserWishListDataControllerProvider = DoubleCheck.provider(DefaultUserWishListDataController_Factory.create(accountManagerProvider, userWishListRepositoryProvider, productRepositoryProvider, provideMainThreadSchedulerProvider, provideSecurePreferencesProvider, provideAnalyticsTrackerProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider));
        // MainActivityViewModel is not cached. Each get() builds a new view model with a new state
        // machine from machineProvider.
        this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(machineProvider, providePreferencesProvider, accountManagerProvider, visitorManagerProvider, provideNotificationsApiControllerProvider, provideAnalyticsTrackerProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, provideProfileImageManagerProvider, storefrontApiControllerProvider, cacheControllerProvider, defaultUserWishListDataControllerProvider, provideMainThreadSchedulerProvider);
        // Glide is created from the application context and cached. ImageService must follow it.
        this.provideGlideProvider = DoubleCheck.provider(ApplicationModule_ProvideGlideFactory.create(builder.applicationModule, provideApplicationContextProvider));
        this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(provideGlideProvider, providesResourcesProvider, provideStoreConfigurationProvider, provideCrashReporterProvider));
        this.factoryProvider8 = GalleryItemViewModel_Factory_Factory.create(provideApplicationContextProvider, imageServiceProvider, providesResourcesProvider, providePerformanceTrackerProvider);
        this.factoryProvider9 = GalleryViewModel_Factory_Factory.create(factoryProvider8, storefrontApiControllerProvider);
        this.factoryProvider10 = PricePairViewModel_Factory_Factory.create(providesResourcesProvider, provideStoreConfigurationProvider);
        this.factoryProvider11 = ProductCoreInfoViewModel_Factory_Factory.create(provideStoreConfigurationProvider);
        this.factoryProvider12 = ProductInfoViewModel_Factory_Factory.create(factoryProvider10, factoryProvider11);
        this.factoryProvider13 = CssThemingSubject_Factory_Factory.create(provideStoreThemeProvider);
        this.factoryProvider14 = ProductDescriptionGlanceItemViewModel_Factory_Factory.create(provideApplicationContextProvider, themingEngineProvider, provideStoreConfigurationProvider, providesResourcesProvider, factoryProvider13, provideExtensionProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider);
        // The module wraps the cached default wish list controller and caches the result. Product
        // item view models and detailed datasources take this wrapped provider, not the default
        // one.
        this.provideUserWishListDataControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideUserWishListDataControllerFactory.create(builder.applicationModule, defaultUserWishListDataControllerProvider));
        this.factoryProvider15 = ProductItemViewModel_Factory_Factory.create(provideStoreConfigurationProvider, imageServiceProvider, providesResourcesProvider, factoryProvider12, userProductListRepositoryProvider, storefrontApiControllerProvider, provideApplicationContextProvider, provideAnalyticsTrackerProvider, provideUserWishListDataControllerProvider);
        this.productSelectionRepositoryProvider = DoubleCheck.provider(ProductSelectionRepository_Factory.create(apiServiceProvider, dataCoreProvider, productParserProvider, provideMainThreadSchedulerProvider, providePerformanceTrackerProvider, accountManagerProvider));
        this.relatedProductsRepositoryProvider = DoubleCheck.provider(RelatedProductsRepository_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider, apiServiceProvider, provideCrashReporterProvider, productParserProvider, accountManagerProvider));
        // The detailed datasource factory is unwrapped. It needs the selection, product and
        // related-products repositories, the shared CartCoordinator.Factory and the wrapped wish
        // list controller.
        this.detailedProductDatasourceFactoryProvider = DetailedProductDatasourceFactory_Factory.create(productSelectionRepositoryProvider, productRepositoryProvider, provideCrashReporterProvider, factoryProvider6, userProductListRepositoryProvider, relatedProductsRepositoryProvider, provideUserWishListDataControllerProvider);
        this.productDatasourceFactoryProvider = ProductDatasourceFactory_Factory.create(productSelectionRepositoryProvider, detailedProductDatasourceFactoryProvider);
        this.factoryProvider16 = ProductCardItemViewModel_Factory_Factory.create(providesResourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, themingEngineProvider);
        // The horizontal list view model is unwrapped, so a new one is built per get(). The
        // category recommendations factory on the next line holds this Provider.
        this.horizontalProductListViewModelProvider = HorizontalProductListViewModel_Factory.create(factoryProvider15, factoryProvider16, productDatasourceFactoryProvider, userProductListRepositoryProvider, providesResourcesProvider, provideAnalyticsTrackerProvider);
        this.factoryProvider17 = CategoryRecommendationsListViewModel_Factory_Factory.create(horizontalProductListViewModelProvider);
        this.productListFragmentViewModelProvider = ProductListFragmentViewModel_Factory.create(factoryProvider15, productDatasourceFactoryProvider, provideAnalyticsTrackerProvider, factoryProvider17);
        this.factoryProvider18 = PDVKeyActionButtonsViewModel_Factory_Factory.create(provideStoreConfigurationProvider, providesResourcesProvider, provideExtensionProvider);
        // This is the final step. It depends on factoryProvider14, the product list fragment view
        // model and factoryProvider18, so it must stay after all of them.
        this.defaultDescriptionItemProvider = DefaultDescriptionItemProvider_Factory.create(provideStoreConfigurationProvider, providesResourcesProvider, factoryProvider14, productListFragmentViewModelProvider, factoryProvider18, provideAnalyticsTrackerProvider);
    }
}
