package com.solletix.core.library.injection;

import android.content.Context;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment_MembersInjector;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.StorefrontPickerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.recommendations.PersonalRecommendations_MembersInjector;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.AutoResizeTextView_MembersInjector;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel_MembersInjector;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_MembersInjector;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.AvatarView_MembersInjector;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartPromotionsDrawerView_MembersInjector;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CategoryRecommendationsListView_MembersInjector;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HomeWallProductListTileView_MembersInjector;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.HorizontalProductListView_MembersInjector;
import com.solletix.core.views.NotifyMePopoverView;
import com.solletix.core.views.NotifyMePopoverView_MembersInjector;
import com.solletix.core.views.OpeningTimesListView;
import com.solletix.core.views.OpeningTimesListView_MembersInjector;
import com.solletix.core.views.PickUpPointItemView;
import com.solletix.core.views.PickUpPointItemView_MembersInjector;
import com.solletix.core.views.PickUpPointSelectionView;
import com.solletix.core.views.PickUpPointSelectionView_MembersInjector;
import com.solletix.core.views.PopoverView;
import com.solletix.core.views.PopoverView_MembersInjector;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductAnnotationLayout_MembersInjector;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductLoadingErrorView_MembersInjector;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.StorefrontItemView_MembersInjector;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.views.sorting.SortingSelectionView_MembersInjector;
import com.solletix.core.workers.AnalyticsEventUploadWork;
import com.solletix.core.workers.AnalyticsEventUploadWork_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fills the injectable members of objects that are constructed elsewhere, such as views,
 * fragments, view models, navigation requests and a worker. Every inject method mutates the
 * instance it is given and returns that same instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Dereferenced without a null check by every method that calls a provide method on it. It must
     * be set before any of those methods runs, or they fail with NullPointerException.
     */
    private ApplicationModule applicationModule;

    /**
     * This field and all the provider fields below are read with get() and no null check, so all
     * of them must be assigned before the first injection.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<Resources> providesResourcesProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<StorefrontApiController> storefrontApiControllerProvider;

    private Provider<StoreTheme> provideStoreThemeProvider;

    private Provider<CountriesApiController> countriesApiControllerProvider;

    private Provider<StoreConfiguration> provideStoreConfigurationProvider;

    private Provider<CatalogMenuController> catalogMenuControllerProvider;

    private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<UserProductListRepository> userProductListRepositoryProvider;

    private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

    private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

    /**
     * Read by the product detail navigation request to supply the cart coordinator factory to its
     * datasource factory.
     */
    private Provider<CartCoordinator.Factory> factoryProvider6;

    private Provider<DataCore> dataCoreProvider;

    private Provider<ImageService> imageServiceProvider;

    private Provider<ThemingEngine> themingEngineProvider;

    private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

    private Provider<AnalyticsService> analyticsServiceProvider;

    private Provider<VisitorManager> visitorManagerProvider;

    private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

    /**
     * Handed over unresolved to the store locator overview fragment, never read here with get().
     */
    private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider19;

    /**
     * Handed over unresolved to the store locator detail fragment.
     */
    private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider20;

    /**
     * Resources and store theme are each taken from their providers at injection time, and the
     * view keeps whatever those calls returned.
     */
    private PickUpPointItemView injectPickUpPointItemView(PickUpPointItemView instance) {
        PickUpPointItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        PickUpPointItemView_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    private PickUpPointSelectionView injectPickUpPointSelectionView(PickUpPointSelectionView instance) {
        PickUpPointSelectionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    /**
     * Both API controllers come from providers that other inject methods here also use.
     */
    private PickUpPointItemViewModel injectPickUpPointItemViewModel(PickUpPointItemViewModel instance) {
        PickUpPointItemViewModel_MembersInjector.injectCountriesApiController(instance, countriesApiControllerProvider.get());
        PickUpPointItemViewModel_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        return instance;
    }

    private OpeningTimesListView injectOpeningTimesListView(OpeningTimesListView instance) {
        OpeningTimesListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        OpeningTimesListView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        return instance;
    }

    private CatalogBrowseNavigationRequest injectCatalogBrowseNavigationRequest(CatalogBrowseNavigationRequest instance) {
        // A fresh LiveCatalogBrowseSpec.Factory is created per request from the current menu
        // controller and store configuration.
        CatalogBrowseNavigationRequest_MembersInjector.injectLiveSpecFactory(instance, new LiveCatalogBrowseSpec.Factory(catalogMenuControllerProvider.get(), provideStoreConfigurationProvider.get()));
        return instance;
    }

    private ProductDetailNavigationRequest injectProductDetailNavigationRequest(ProductDetailNavigationRequest instance) {
        // A new DetailedProductDatasourceFactory is built on every call, so each navigation
        // request owns its factory. The arguments must stay in the constructor's order. The crash
        // reporter comes straight from the module rather than from a provider field, so
        // provideCrashReporter runs again on each injection.
        ProductDetailNavigationRequest_MembersInjector.injectDatasourceFactory(instance, new DetailedProductDatasourceFactory(productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"), factoryProvider6.get(), userProductListRepositoryProvider.get(), relatedProductsRepositoryProvider.get(), provideUserWishListDataControllerProvider.get()));
        return instance;
    }

    private LookbookNavigationRequest injectLookbookNavigationRequest(LookbookNavigationRequest instance) {
        // Each navigation request gets its own LookbookRepository. The scheduler and the crash
        // reporter are fetched from the module on every call, and a null from either fails here
        // rather than inside the repository.
        LookbookNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(dataCoreProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), apiServiceProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    private StorefrontPickerFragment injectStorefrontPickerFragment(StorefrontPickerFragment instance) {
        StorefrontPickerFragment_MembersInjector.injectStoreFrontController(instance, storefrontApiControllerProvider.get());
        StorefrontPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
        StorefrontPickerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        StorefrontPickerFragment_MembersInjector.injectAndroidPreferences(instance, providePreferencesProvider.get());
        StorefrontPickerFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
        // The tracker is produced by the module from the Analytics instance on each injection. A
        // null result throws NullPointerException with the given message, so the fragment never
        // receives a null tracker.
        StorefrontPickerFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private StorefrontItemView injectStorefrontItemView(StorefrontItemView instance) {
        StorefrontItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        StorefrontItemView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        return instance;
    }

    private SortingSelectionView injectSortingSelectionView(SortingSelectionView instance) {
        SortingSelectionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private HorizontalProductListView injectHorizontalProductListView(HorizontalProductListView instance) {
        HorizontalProductListView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        HorizontalProductListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        HorizontalProductListView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        // The card view model factory is built from the same providers that fill the view's own
        // fields. A change to one set of arguments may need the same change in the other.
        HorizontalProductListView_MembersInjector.injectVmFactory(instance, new ProductCardItemViewModel.Factory(providesResourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get()));
        HorizontalProductListView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private ProductListFragmentViewModel injectProductListFragmentViewModel(ProductListFragmentViewModel instance) {
        // The provider itself is handed over, not one value taken from it. The factory can then
        // ask for a HorizontalProductListViewModel each time it needs one, instead of holding a
        // single object fixed when this view model was injected.
        ProductListFragmentViewModel_MembersInjector.injectRecommendedListViewModelFactory(instance, new CategoryRecommendationsListViewModel.Factory(horizontalProductListViewModelProvider));
        return instance;
    }

    private ProductLoadingErrorView injectProductLoadingErrorView(ProductLoadingErrorView instance) {
        ProductLoadingErrorView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        ProductLoadingErrorView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private AvatarView injectAvatarView(AvatarView instance) {
        AvatarView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        return instance;
    }

    private CartPromotionPopoverFragment injectCartPromotionPopoverFragment(CartPromotionPopoverFragment instance) {
        // The drawer item factory is built first and wrapped in the popover factory. Both are new
        // for every fragment, and the main thread scheduler is requested from the module each
        // time.
        CartPromotionPopoverFragment_MembersInjector.injectViewModelFactory(instance, new CartPromotionPopoverViewModel.Factory(new CartPromotionsDrawerItemViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), imageServiceProvider.get())));
        CartPromotionPopoverFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        CartPromotionPopoverFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private ContentItemContainerFragment injectContentItemContainerFragment(ContentItemContainerFragment instance) {
        // A null crash reporter from the module stops injection here with NullPointerException
        // instead of surfacing later when the fragment reports a crash.
        ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        ContentItemContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private PopoverView injectPopoverView(PopoverView instance) {
        PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    /**
     * The view gets its inherited PopoverView fields through PopoverView's own injector and only
     * then its own field. Dropping the first two calls would leave resources and the analytics
     * tracker unset on this subclass, even though its own injector still runs.
     */
    private NotifyMePopoverView injectNotifyMePopoverView(NotifyMePopoverView instance) {
        PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        NotifyMePopoverView_MembersInjector.injectNotificationsApiController(instance, provideNotificationsApiControllerProvider.get());
        return instance;
    }

    private CartPromotionsDrawerView injectCartPromotionsDrawerView(CartPromotionsDrawerView instance) {
        CartPromotionsDrawerView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private HomeWallProductListTileView injectHomeWallProductListTileView(HomeWallProductListTileView instance) {
        HomeWallProductListTileView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        return instance;
    }

    private AutoResizeTextView injectAutoResizeTextView(AutoResizeTextView instance) {
        // The crash reporter is obtained directly from the module, so each text view triggers its
        // own provideCrashReporter call.
        AutoResizeTextView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private ProductAnnotationLayout injectProductAnnotationLayout(ProductAnnotationLayout instance) {
        ProductAnnotationLayout_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    /**
     * The worker only receives the analytics service. It must be injected before it uploads
     * events, or that field stays unset.
     */
    private AnalyticsEventUploadWork injectAnalyticsEventUploadWork(AnalyticsEventUploadWork instance) {
        AnalyticsEventUploadWork_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
        return instance;
    }

    private CategoryRecommendationsListView injectCategoryRecommendationsListView(CategoryRecommendationsListView instance) {
        CategoryRecommendationsListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    /**
     * The visitor manager and the store configuration are read once here, and later changes to
     * what the providers return do not reach this instance.
     */
    private PersonalRecommendations injectPersonalRecommendations(PersonalRecommendations instance) {
        PersonalRecommendations_MembersInjector.injectVisitorManager(instance, visitorManagerProvider.get());
        PersonalRecommendations_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    private CatalogBrowsePageViewModel injectCatalogBrowsePageViewModel(CatalogBrowsePageViewModel instance) {
        CatalogBrowsePageViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    private StoreLocatorOverviewFragment injectStoreLocatorOverviewFragment(StoreLocatorOverviewFragment instance) {
        // The provider is passed rather than a resolved value, so nothing is built here. The
        // fragment decides when, and how often, the view model dependencies are obtained.
        StoreLocatorOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider19);
        StoreLocatorOverviewFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    /**
     * This method sets six members, the most of any inject method here. Every one comes from a
     * provider, so all six providers must already be assigned.
     */
    private StoreListItemViewModel injectStoreListItemViewModel(StoreListItemViewModel instance) {
        StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
        StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        StoreListItemViewModel_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    private StoreLocatorDetailFragment injectStoreLocatorDetailFragment(StoreLocatorDetailFragment instance) {
        // As with the overview fragment, only the provider is passed, and the dependencies are
        // resolved later by the fragment.
        StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider20);
        return instance;
    }
}
