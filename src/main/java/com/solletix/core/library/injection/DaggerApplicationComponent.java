package com.solletix.core.library.injection;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.SolletixApplication;
import com.solletix.core.SolletixApplication_MembersInjector;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.activities.MainActivity_MembersInjector;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.extensions.AnalyticsExtension;
import com.solletix.core.extensions.AnalyticsExtensionPoint;
import com.solletix.core.extensions.BuyProductViewExtension;
import com.solletix.core.extensions.BuyProductViewExtensionPoint;
import com.solletix.core.extensions.DeeplinkingServiceProvider;
import com.solletix.core.extensions.DeeplinkingServiceProvider_Factory;
import com.solletix.core.extensions.ProductDescriptionExtension;
import com.solletix.core.extensions.ProductDescriptionExtensionPoint;
import com.solletix.core.extensions.SsoMethodExtension;
import com.solletix.core.extensions.SsoMethodExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtension;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.AccountEditFormExtension;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint;
import com.solletix.core.extensions.forms.AccountEditFormExtensionPoint_Factory;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtension;
import com.solletix.core.extensions.forms.NativeCheckoutAddressFormExtensionPoint;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BarcodeScannerFragment_MembersInjector;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.BrandStoryFragment_MembersInjector;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartFragment_MembersInjector;
import com.solletix.core.fragments.CartPromotionPopoverFragment;
import com.solletix.core.fragments.CartPromotionPopoverFragment_MembersInjector;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment_MembersInjector;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.CatalogBrowseFragment_MembersInjector;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ComponentFragment_Dependencies_MembersInjector;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment_MembersInjector;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.ContentExtensionFragment_MembersInjector;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FavoritesFragment_MembersInjector;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FilterableProductListFragment_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment_MembersInjector;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.HomeWallFragment_MembersInjector;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.InAppBrowserFragment_MembersInjector;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductDetailFragment_MembersInjector;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.ProductListFragment_MembersInjector;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SearchFragment_MembersInjector;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SettingsFragment_MembersInjector;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment_MembersInjector;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreAvailabilityFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorDetailFragment;
import com.solletix.core.fragments.StoreLocatorDetailFragment_MembersInjector;
import com.solletix.core.fragments.StoreLocatorOverviewFragment;
import com.solletix.core.fragments.StoreLocatorOverviewFragment_MembersInjector;
import com.solletix.core.fragments.StorefrontPickerFragment;
import com.solletix.core.fragments.StorefrontPickerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountCreationFragment;
import com.solletix.core.fragments.accounts.AccountCreationFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountEditFragment;
import com.solletix.core.fragments.accounts.AccountEditFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountLoginFragment;
import com.solletix.core.fragments.accounts.AccountLoginFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment;
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment;
import com.solletix.core.fragments.accounts.AccountWebComponentFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment_MembersInjector;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment_MembersInjector;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment_MembersInjector;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment_MembersInjector;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.accounts.AccountManager_Factory;
import com.solletix.core.library.accounts.AccountStore;
import com.solletix.core.library.accounts.AccountStore_Factory;
import com.solletix.core.library.accounts.VisitorManager;
import com.solletix.core.library.accounts.VisitorManager_Factory;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.analytics.Analytics_Factory;
import com.solletix.core.library.analytics.AppInstanceIdManager;
import com.solletix.core.library.analytics.AppInstanceIdManager_Factory;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics_Factory;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.SessionManager;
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
import com.solletix.core.library.barcodescanner.CameraWrapper;
import com.solletix.core.library.barcodescanner.CameraWrapper_Factory;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.cart.CartCoordinator_Factory_Factory;
import com.solletix.core.library.cart.CartServerOperation;
import com.solletix.core.library.cart.CartServerOperation_Factory_Factory;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec;
import com.solletix.core.library.catalog.LiveCatalogBrowseSpec_Factory_Factory;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy_Factory;
import com.solletix.core.library.checkout.NativeCheckoutAnalytics;
import com.solletix.core.library.checkout.NativeCheckoutInitiator;
import com.solletix.core.library.checkout.NativeCheckoutInitiatorI;
import com.solletix.core.library.checkout.NativeCheckoutInitiator_Factory_Factory;
import com.solletix.core.library.checkout.NativeCheckoutSessionController;
import com.solletix.core.library.checkout.NativeCheckoutSessionController_Factory;
import com.solletix.core.library.checkout.WebCheckoutInitiator;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface_MembersInjector;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.contentpages.ContentPagesApiController_Factory;
import com.solletix.core.library.datacore.CacheController;
import com.solletix.core.library.datacore.CacheController_Factory;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.CategoriesParser_Factory;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.datacore.DataCore_Factory;
import com.solletix.core.library.datacore.ProductParser;
import com.solletix.core.library.datacore.ProductParser_Factory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory;
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.ProductDatasourceFactory;
import com.solletix.core.library.datasources.ProductDatasourceFactory_Factory;
import com.solletix.core.library.datasources.VouchersDatasource;
import com.solletix.core.library.datasources.VouchersDatasource_Factory;
import com.solletix.core.library.deeplinks.DeeplinkApiController;
import com.solletix.core.library.deeplinks.DeeplinkApiController_Factory;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.experiments.ExperimentManager_Factory;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionManager_Factory;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.forms.ValidationError_ServerSideValidationError_MembersInjector;
import com.solletix.core.library.launch.MainActivityState;
import com.solletix.core.library.launch.MainActivityState_Machine_Factory;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.menu.CatalogMenuController_Factory;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.onboarding.OnboardingController_Factory;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences_Factory;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.presentation.OverlayPresentationController_Transition_MembersInjector;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider;
import com.solletix.core.library.productdetail.description.DefaultDescriptionItemProvider_Factory;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.push.NotificationsApiController_Factory_Factory;
import com.solletix.core.library.reactive.RxOkHttpWrapper;
import com.solletix.core.library.reactive.RxOkHttpWrapper_Factory;
import com.solletix.core.library.recommendations.PersonalRecommendations;
import com.solletix.core.library.recommendations.PersonalRecommendations_MembersInjector;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.room.Database;
import com.solletix.core.library.stores.CountriesApiController;
import com.solletix.core.library.stores.CountriesApiController_Factory;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.stores.StorefrontApiController_Factory;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.theming.HierarchyListener_MembersInjector;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.ThemingEngine_Factory;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.theming.subjects.CssThemingSubject_Factory_Factory;
import com.solletix.core.library.util.BrandedMediaManager;
import com.solletix.core.library.util.BrandedMediaManager_Factory;
import com.solletix.core.library.util.FileManager;
import com.solletix.core.library.util.FileManager_Factory;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.library.util.InAppReviewManager_Factory;
import com.solletix.core.library.util.DeviceIdInterceptorProvider;
import com.solletix.core.library.util.DeviceIdInterceptorProvider_Factory;
import com.solletix.core.library.util.ProfileImageManager;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.util.TopLevelNavigationManager_Factory;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Dependencies_Factory;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension_Factory;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController_Factory;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.models.cart.ProductCartItem;
import com.solletix.core.models.cart.ProductCartItem_Factory_Factory;
import com.solletix.core.models.cart.VoucherCartItem;
import com.solletix.core.models.cart.VoucherCartItem_Factory_Factory;
import com.solletix.core.repositories.BrandStoryRepository;
import com.solletix.core.repositories.BrandStoryRepository_Factory;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.CategoryRepository_Factory;
import com.solletix.core.repositories.HSVoucherRepository;
import com.solletix.core.repositories.HSVoucherRepository_Factory;
import com.solletix.core.repositories.HomeWallRepository;
import com.solletix.core.repositories.HomeWallRepository_Factory;
import com.solletix.core.repositories.ILocationRepository;
import com.solletix.core.repositories.IOrderRepository;
import com.solletix.core.repositories.IStoreRepository;
import com.solletix.core.repositories.IVoucherRepository;
import com.solletix.core.repositories.LinkedResourcePreloadingManager;
import com.solletix.core.repositories.LinkedResourcePreloadingManager_Factory;
import com.solletix.core.repositories.LiveStoreStockRepository;
import com.solletix.core.repositories.LiveStoreStockRepository_Factory;
import com.solletix.core.repositories.LocalWishListRepository;
import com.solletix.core.repositories.LocalWishListRepository_Factory;
import com.solletix.core.repositories.LocationRepository;
import com.solletix.core.repositories.LocationRepository_Factory;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.LookbookRepository_Factory;
import com.solletix.core.repositories.OrderRepository;
import com.solletix.core.repositories.OrderRepository_Factory;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.ProductRepository_Factory;
import com.solletix.core.repositories.ProductSelectionRepository;
import com.solletix.core.repositories.ProductSelectionRepository_Factory;
import com.solletix.core.repositories.RelatedProductsRepository;
import com.solletix.core.repositories.RelatedProductsRepository_Factory;
import com.solletix.core.repositories.RemoteWishListRepository;
import com.solletix.core.repositories.RemoteWishListRepository_Factory;
import com.solletix.core.repositories.StoreRepository;
import com.solletix.core.repositories.StoreRepository_Factory;
import com.solletix.core.repositories.StoreStockRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.repositories.UserProductListRepository_Factory;
import com.solletix.core.repositories.UserWishListRepository;
import com.solletix.core.repositories.UserWishListRepository_Factory;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.services.SolletixFirebaseMessagingService_MembersInjector;
import com.solletix.core.ui.AutoResizeTextView;
import com.solletix.core.ui.AutoResizeTextView_MembersInjector;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.DateInputText_MembersInjector;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.FilterButton_MembersInjector;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.SpinnerItem_MembersInjector;
import com.solletix.core.ui.Spinner_MembersInjector;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextToolbar_MembersInjector;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.TextViewWithImages_MembersInjector;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.ui.Toolbar_MembersInjector;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.AvatarViewModel;
import com.solletix.core.viewmodels.AvatarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel;
import com.solletix.core.viewmodels.CatalogBrowsePageViewModel_MembersInjector;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.CatalogBrowseViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.FavoritesViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel_MembersInjector;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.GalleryViewModel_Factory_Factory;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel_Factory;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel_Factory;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.PricePairViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCardItemViewModel;
import com.solletix.core.viewmodels.ProductCardItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailItemViewModel;
import com.solletix.core.viewmodels.ProductDetailItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductInfoViewModel_MembersInjector;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_Factory;
import com.solletix.core.viewmodels.ProductListFragmentViewModel_MembersInjector;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.SettingsViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreDetailViewModel;
import com.solletix.core.viewmodels.StoreDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.StoreListItemViewModel;
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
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
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel;
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager;
import com.solletix.core.viewmodels.base.DefaultExoPlayerManager_Factory;
import com.solletix.core.viewmodels.cart.CartPromotionPopoverViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel_MembersInjector;
import com.solletix.core.viewmodels.cart.CartTotalsViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCouponsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointItemViewModel_MembersInjector;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.checkout.WebCheckoutToolbarViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel_Factory_Factory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory;
import com.solletix.core.viewmodels.configuration.ProductConfiguratorFactory_Factory;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage_Factory;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import com.solletix.core.viewmodels.detail.BuyProductViewModel;
import com.solletix.core.viewmodels.detail.BuyProductViewModel_Factory_Factory;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel;
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel_Factory_Factory;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel_Factory;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel_Factory;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CatalogBrowseNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel;
import com.solletix.core.viewmodels.home.HomeWallTileViewModel_Factory_Factory;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel_Factory;
import com.solletix.core.viewmodels.lookbooks.LookDetailItemLookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductDrawerViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.viewmodels.navigation.ContentViewModel_Factory_Factory;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel;
import com.solletix.core.viewmodels.navigation.StoreLocatorViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel_Factory;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel_Factory;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel;
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel_Factory_Factory;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel;
import com.solletix.core.viewmodels.productdescription.ProductDescriptionStackViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel_Factory;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel;
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel_Factory;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.SearchBarViewModel_Factory_Factory;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel_Factory;
import com.solletix.core.viewmodels.search.StoreSearchViewModel;
import com.solletix.core.viewmodels.search.StoreSearchViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel_Dependencies_Factory;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel_Dependencies_Factory;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AccountsMainHeaderView_MembersInjector;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.AvatarView_MembersInjector;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BackButton_MembersInjector;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BonusProductPopoverView_MembersInjector;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BottomCategoryNavigationBar_MembersInjector;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BrandStoryPageView_MembersInjector;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartButton_MembersInjector;
import com.solletix.core.views.CartPromotionsDrawerView;
import com.solletix.core.views.CartPromotionsDrawerView_MembersInjector;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CartTotalsView_MembersInjector;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryNavigationTreeListItemView_MembersInjector;
import com.solletix.core.views.CategoryRecommendationsListView;
import com.solletix.core.views.CategoryRecommendationsListView_MembersInjector;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.CloseButton_MembersInjector;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.ConfigurableItemOptionView_MembersInjector;
import com.solletix.core.views.HomeWallProductListTileView;
import com.solletix.core.views.HomeWallProductListTileView_MembersInjector;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.HorizontalProductListView_MembersInjector;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyInfoView_MembersInjector;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.LoyaltyPromoBannerView_MembersInjector;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.MultiTagSelector_MembersInjector;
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
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.PricePairView_MembersInjector;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.ProductAnnotationLayout_MembersInjector;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductCartItemView_MembersInjector;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductConfigurationButtonView_MembersInjector;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductDetailItemView_MembersInjector;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductInfoView_MembersInjector;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductItemView_MembersInjector;
import com.solletix.core.views.ProductLoadingErrorView;
import com.solletix.core.views.ProductLoadingErrorView_MembersInjector;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreListItemsViewModel_Factory;
import com.solletix.core.views.StoreListItemsViewModel_MembersInjector;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StoreLocatorSwitchNavigationView_MembersInjector;
import com.solletix.core.views.StorefrontItemView;
import com.solletix.core.views.StorefrontItemView_MembersInjector;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.VideoActionsView_MembersInjector;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.gallery.GalleryViewPager_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.lookbooks.LookbookVideoView_MembersInjector;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable_MembersInjector;
import com.solletix.core.views.sorting.SortingSelectionView;
import com.solletix.core.views.sorting.SortingSelectionView_MembersInjector;
import com.solletix.core.workers.AnalyticsEventUploadWork;
import com.solletix.core.workers.AnalyticsEventUploadWork_MembersInjector;
import com.synelix.debug.utils.screentracking.ScreenTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The component's state is the long list of Provider fields plus one ApplicationModule reference.
 * Only initialize and initialize2 assign these fields, and both run inside the constructor.
 * Because the constructor is private, an instance can only come from
 * builder().applicationModule(...).build(), and that path has already rejected a missing module.
 * After construction nothing reassigns a field, so every later inject call sees the same wiring
 * and the same cached singletons.
 */
@SuppressWarnings({"cast", "unchecked"})
public final class DaggerApplicationComponent implements ApplicationComponent {

  // Cached URL builder created from the store configuration alone. apiResourcesProvider and
  // externalWebCheckoutStrategyProvider both take it. The strategy provider is uncached, but every
  // strategy it makes still gets this same ApiUrlBuilder, because the DoubleCheck wrapper hands
  // back one instance for the life of the component.
  private Provider<ApiUrlBuilder> apiUrlBuilderProvider;

  // Cached AccountStore built from the Room database and secure preferences.
  // AccountManager_Factory and VisitorManager_Factory read this field when they are created in
  // initialize. If the assignment moved below either of them, the factory would receive null
  // instead of a provider.
  private Provider<AccountStore> accountStoreProvider;

  // Cached ApiResources made from apiUrlBuilderProvider and endpointsProvider. GlobalScope,
  // StorefrontScope.Factory and SessionScope.Factory all receive it, so all three scopes resolve
  // endpoints through the same object. ExternalWebCheckoutStrategy does not use it and takes the
  // URL builder and endpoints separately.
  private Provider<ApiResources> apiResourcesProvider;

  // Cached ApiService composed from globalScopeProvider and the storefront and session scope
  // factories. Most repositories, API controllers and Dependencies bundles take this provider.
  // Helpers that build repositories inline call get() on it, so every consumer in this class uses
  // one ApiService.
  private Provider<ApiService> apiServiceProvider;

  // Cached GlobalScope over six inputs: the shared HTTP client, API resources, store
  // configuration, developer preferences, crash reporter and performance tracker.
  // StorefrontApiController, AccountManager and ApiService are built on top of it. It must
  // therefore be assigned before any of them in initialize.
  private Provider<GlobalScope> globalScopeProvider;

  // Module reference used by the private inject helpers. They call its provide methods directly
  // for the crash reporter, the schedulers, the analytics tracker, the cart coordinator, the
  // package name and the ExoPlayer manager. The field stays null until its assignment partway
  // through initialize. That is harmless because initialize and initialize2 read
  // builder.applicationModule and never this field.
  private ApplicationModule applicationModule;

  // Cached Endpoints with no inputs. ApiResources receives it, and ExternalWebCheckoutStrategy
  // also receives it directly, so both see one Endpoints object.
  private Provider<Endpoints> endpointsProvider;

  // Uncached, so each get() goes back to OnboardingController_Factory. Only the
  // MainActivityState.Machine factory receives it. injectOnboardingContainerFragment does not use
  // it and calls the OnboardingController constructor itself with the same five inputs, so each
  // injection of that fragment gets its own controller.
  private Provider<OnboardingController> onboardingControllerProvider;

  // Cached holder built from the preferences and the uncached UUID provider. The HTTP client
  // factory receives it, so the single cached OkHttpClient is created with this one instance.
  private Provider<DeviceIdInterceptorProvider> deviceIdInterceptorProviderProvider;

  // Cached AccountManager with eleven inputs; initialize assigns it only after all eleven exist.
  // Scope factories, repositories, view model bundles and many inject helpers read it, so all of
  // them see the same AccountManager. SessionScope.Factory, ApiService and everything built on
  // ApiService come after it in initialize for this reason.
  private Provider<AccountManager> accountManagerProvider;

  // Uncached, so each get() asks DetailedProductDatasourceFactory_Factory for a new object.
  // ProductDatasourceFactory, ProductDetailViewModel and LinkedResourcePreloadingManager receive
  // this provider. injectProductDetailNavigationRequest instead calls the constructor directly
  // with the same seven inputs.
  private Provider<DetailedProductDatasourceFactory> detailedProductDatasourceFactoryProvider;

  /**
   * The field name matches the type name, which already ends in "Provider", so there is no doubled
   * suffix. defaultDescriptionItemProvider follows the same pattern.
   */
    // This holds a Provider of DeeplinkingServiceProvider, not the service itself. It is left
    // unwrapped, so each get() asks the factory again.
  private Provider<DeeplinkingServiceProvider> deeplinkingServiceProvider;

  private Provider<MainActivityState.Machine> machineProvider;

  // Cached review manager built from the application context. Only
  // injectCheckoutCompletionFragment reads it. Every CheckoutCompletionViewModel.Factory made
  // there therefore gets the same InAppReviewManager, even though the factory itself is new on
  // each injection.
  private Provider<InAppReviewManager> inAppReviewManagerProvider;

  // Uncached provider with thirteen inputs. injectMainActivity hands the activity the Provider
  // itself rather than a value, so the activity decides when to build a MainActivityViewModel, and
  // each get() it makes produces a new one.
  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  // Uncached Dependencies provider that AccountCreationFragment receives as a Provider, so the
  // fragment decides when to build its bundle and each get() yields a new one. The bundle also
  // takes the social login provider dependenciesProvider11 and the account creation form extension
  // point.
  private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider12;

  // Uncached login bundle provider handed to AccountLoginFragment. Like the creation bundle, it
  // takes dependenciesProvider11, so login and creation screens each obtain their social login
  // dependencies from the same uncached provider.
  private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider13;

  // Uncached activation bundle with resources, account manager, main thread scheduler, analytics
  // tracker and crash reporter. AccountActivationFragment receives the Provider itself.
  private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider15;

  // Social login bundle built from the account manager, the storefront controller, the main thread
  // scheduler, the crash reporter and extensionManagerProvider5. No fragment receives it directly;
  // only the creation and login bundle providers take it as an input.
  private Provider<SocialLoginViewModel.Dependencies> dependenciesProvider11;

  // Uncached AccountsMainViewModel provider with thirteen inputs, including the uncached content
  // pages list view model provider and the avatar factory. AccountsMainFragment receives the
  // Provider and creates view models through it.
  private Provider<AccountsMainViewModel> accountsMainViewModelProvider;

  // Uncached account edit bundle provider. It combines the countries controller, the edit form
  // extension point and extensionManagerProvider10 with the account manager, and
  // AccountEditFragment receives it.
  private Provider<AccountEditViewModel.Dependencies> dependenciesProvider16;

  // Uncached bundle of only two inputs: the cached NativeCheckoutSessionController and the main
  // thread scheduler. CheckoutPickupPointsFragment therefore works on the same checkout session
  // object as the other checkout screens.
  private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider17;

  // Uncached store locator bundle with eight inputs. One of them is dependenciesProvider18, the
  // store search bundle, which dependenciesProvider26 also takes.
  private Provider<StoreLocatorViewModel.Dependencies> dependenciesProvider19;

  // Uncached catalog browse bundle with six inputs. One input is factoryProvider26, a
  // LiveCatalogBrowseSpec.Factory provider built from the same cached catalog menu controller this
  // bundle also receives.
  private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider2;

  // Uncached order history overview bundle. It takes the cached orderRepositoryProvider, so the
  // overview and the detail bundle below share one OrderRepository.
  private Provider<OrderHistoryOverviewViewModel.Dependencies> dependenciesProvider21;

  // Uncached order history detail bundle with ten inputs, including the same cached order
  // repository as the overview bundle, the product repository and the countries controller.
  private Provider<OrderHistoryDetailViewModel.Dependencies> dependenciesProvider22;

  // Uncached store hub bundle with nine inputs. Its voucher, order and store repositories come
  // from the module-wrapped providers, not from the raw repository providers.
  private Provider<StoreHubViewModel.Dependencies> dependenciesProvider24;

  // Uncached bundle of the image service, crash reporter and main thread scheduler, handed to
  // StoreHubQrCodeFragment.
  private Provider<StoreHubQrCodeViewModel.Dependencies> dependenciesProvider25;

  // Uncached store availability bundle with fourteen inputs, including the checkout session
  // controller, the product configurator, the configuration sheet factory, the live stock
  // repository and the cart coordinator factory.
  private Provider<StoreAvailabilityViewModel.Dependencies> dependenciesProvider26;

  // Uncached onboarding account bundle of resources, preferences and analytics tracker.
  private Provider<OnboardingAccountViewModel.Dependencies> dependenciesProvider27;

  // Uncached brand story bundle. It takes the uncached defaultExoPlayerManagerProvider, while
  // injectBrandStoryFragment also obtains a separate ExoPlayer manager from the module.
  private Provider<BrandStoryFragmentViewModel.Dependencies> dependenciesProvider28;

  // Uncached push notification onboarding bundle with seven inputs, including the cached
  // notifications API controller.
  private Provider<OnboardingPushNotificationsViewModel.Dependencies> dependenciesProvider29;

  // Cached extension for adding products to the cart from web content.
  // injectWebViewJavascriptInterface builds a new controller on each call, but every controller
  // wraps this same extension object.
  private Provider<AddProductToCartAdvancedExtension> addProductToCartAdvancedExtensionProvider;

  // Cached favorites extension, shared in the same way as the cart extension above by every
  // WebViewAdvancedExtensionController this class builds.
  private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;

  // Cached local storage extension. It is the third object every
  // WebViewAdvancedExtensionController receives, and the same instance on each injection.
  private Provider<LocalStorageAdvancedExtension> localStorageAdvancedExtensionProvider;

  // Uncached bundle for the cart extension. Because the extension itself is wrapped in
  // DoubleCheck, the extension instance is what this class keeps and returns on every later
  // request.
  private Provider<AddProductToCartAdvancedExtension.Dependencies> dependenciesProvider30;

  // Uncached bundle for the favorites extension, built from the product repository, the default
  // wish list controller and the main thread scheduler.
  private Provider<FavoritesAdvancedExtension.Dependencies> dependenciesProvider31;

  // Uncached bundle for the local storage extension, built from preferences and the account
  // manager.
  private Provider<LocalStorageAdvancedExtension.Dependencies> dependenciesProvider32;

  // Uncached checkout container bundle with eight inputs. Among them are the shared session
  // controller and the cached CartCoordinator.Factory.
  private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider4;

  // Uncached coupons bundle. No fragment here receives it; it is an input of the checkout overview
  // bundle, dependenciesProvider8, and so must be assigned before that bundle in initialize2.
  private Provider<CheckoutCouponsViewModel.Dependencies> dependenciesProvider7;

  // Uncached checkout overview bundle with sixteen inputs, the largest bundle in this class. It
  // nests the coupons bundle and two extension manager providers.
  private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider8;

  // Uncached bundle for CheckoutSelectMethodFragment, with the shared session controller and
  // native checkout analytics among its eight inputs.
  private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider9;

  // Cached concrete wish list controller. Some consumers take it directly: MainActivityViewModel,
  // the product detail item factory, the favorites extension and FavoritesFragment. Others take
  // provideUserWishListDataControllerProvider, which passes this instance through
  // ApplicationModule.
  private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;

  /**
   * The unsuffixed factoryProvider belongs to StorefrontScope.Factory. Do not confuse it with the
   * numbered Factory providers that follow.
   */
    // The numeric suffixes follow the order of assignment in initialize, not the order of
    // declaration here. For example, factoryProvider is StorefrontScope.Factory, factoryProvider2
    // is SessionScope.Factory and factoryProvider6 is CartCoordinator.Factory. Find a factory by
    // its type, not by its number.
  private Provider<StorefrontScope.Factory> factoryProvider;

  // Uncached PricePairViewModel.Factory provider. ProductInfoViewModel.Factory and
  // ConfigurableItemOptionViewModel.Factory both take it. Several inject helpers call the
  // PricePairViewModel.Factory constructor directly with the same resources and configuration
  // instead.
  private Provider<PricePairViewModel.Factory> factoryProvider10;

  // Uncached ProductCoreInfoViewModel.Factory provider whose only input is the store
  // configuration.
  private Provider<ProductCoreInfoViewModel.Factory> factoryProvider11;

  // Uncached ProductInfoViewModel.Factory provider combining factoryProvider10 and
  // factoryProvider11. The product item, product detail item, product detail, product cart item
  // and lookbook video product item bindings all take it.
  private Provider<ProductInfoViewModel.Factory> factoryProvider12;

  // Uncached provider whose factory is built from the cached store theme. Inject helpers that need
  // the same kind of factory construct CssThemingSubject.Factory with new, from the same theme.
  private Provider<CssThemingSubject.Factory> factoryProvider13;

  // Uncached glance item factory provider with eight inputs, including factoryProvider13 and the
  // extension provider. DefaultDescriptionItemProvider takes it.
  private Provider<ProductDescriptionGlanceItemViewModel.Factory> factoryProvider14;

  // Uncached ProductItemViewModel.Factory provider with nine inputs, including the module-wrapped
  // wish list controller. The horizontal product list and the product list fragment view model
  // take it.
  private Provider<ProductItemViewModel.Factory> factoryProvider15;

  // Uncached card factory provider. injectHorizontalProductListView builds its own
  // ProductCardItemViewModel.Factory with new from the same four inputs rather than using this
  // provider.
  private Provider<ProductCardItemViewModel.Factory> factoryProvider16;

  // Uncached provider whose factory receives horizontalProductListViewModelProvider as a Provider,
  // so each list it makes can request its own HorizontalProductListViewModel.
  private Provider<CategoryRecommendationsListViewModel.Factory> factoryProvider17;

  // Uncached factory provider for key action buttons, built from configuration, resources and the
  // extension provider.
  private Provider<PDVKeyActionButtonsViewModel.Factory> factoryProvider18;

  // Uncached description stack factory provider. It takes defaultDescriptionItemProvider from
  // initialize, so initialize2 can only run after initialize.
  private Provider<ProductDescriptionStackViewModel.Factory> factoryProvider19;

  // Uncached SessionScope.Factory provider. It needs accountManagerProvider, so initialize assigns
  // it right after AccountManager and before ApiService, which takes it.
  private Provider<SessionScope.Factory> factoryProvider2;

  // Uncached factory provider whose only input is resources. The buy product factory and the store
  // availability bundle both take it.
  private Provider<ProductConfigurationButtonViewModel.Factory> factoryProvider20;

  // Uncached buy product factory provider combining factoryProvider20 and
  // extensionManagerProvider3 with resources, storefront controller and configuration.
  private Provider<BuyProductViewModel.Factory> factoryProvider21;

  // Uncached option factory provider with seven inputs. It feeds
  // ConfigurationSheetPageViewModel.Factory, both through factoryProvider23 and through the page
  // factory that injectCartFragment builds inline.
  private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider22;

  // Uncached page factory provider, built from the option factory, resources, storefront
  // controller and last selected size storage.
  private Provider<ConfigurationSheetPageViewModel.Factory> factoryProvider23;

  // Uncached sheet factory provider. The product detail item factory and the store availability
  // bundle both take it.
  private Provider<ConfigurationSheetViewModel.Factory> factoryProvider24;

  // Uncached product detail item factory provider with thirteen inputs, the broadest of the
  // product factories.
  private Provider<ProductDetailItemViewModel.Factory> factoryProvider25;

  // Uncached LiveCatalogBrowseSpec.Factory provider for the catalog browse bundle.
  // injectCatalogBrowseNavigationRequest builds its own factory with new instead.
  private Provider<LiveCatalogBrowseSpec.Factory> factoryProvider26;

  // Uncached cart item factory provider. Only CartCoordinator.Factory takes it, and that factory
  // is cached.
  private Provider<ProductCartItem.Factory> factoryProvider3;

  // Uncached avatar factory provider used by AccountsMainViewModel and the home wall tile factory.
  private Provider<AvatarViewModel.Factory> factoryProvider30;

  // Uncached product cart item factory provider used only by NativeCheckoutInitiator.Factory. The
  // cart and web checkout helpers build their own ProductCartItemViewModel.Factory inline.
  private Provider<ProductCartItemViewModel.Factory> factoryProvider32;

  // Cached ContentViewModel.Factory provider. injectContentFragment calls get() on it, so every
  // ContentFragment receives the same factory object.
  private Provider<ContentViewModel.Factory> factoryProvider36;

  // Uncached native checkout initiator factory provider. The module wraps it at
  // provideNativeCheckoutInitiatorFactoryProvider, and only that wrapper reaches the session
  // controller.
  private Provider<NativeCheckoutInitiator.Factory> factoryProvider37;

  // Uncached voucher cart item factory provider. Like factoryProvider3, only
  // CartCoordinator.Factory takes it.
  private Provider<VoucherCartItem.Factory> factoryProvider4;

  // Uncached tile factory provider with ten inputs, including the horizontal list provider and the
  // avatar factory. HomeWallViewModel takes it.
  private Provider<HomeWallTileViewModel.Factory> factoryProvider44;

  // Uncached server operation factory provider, the third cart-related factory given only to
  // CartCoordinator.Factory.
  private Provider<CartServerOperation.Factory> factoryProvider5;

  // Uncached search bar factory provider built from resources and configuration, used by
  // SearchViewModel.
  private Provider<SearchBarViewModel.Factory> factoryProvider51;

  // Uncached lookbook video product item factory provider with seven inputs. The drawer factory
  // below takes it.
  private Provider<LookbookVideoProductItemViewModel.Factory> factoryProvider53;

  // Uncached drawer factory provider combining factoryProvider53 and the product datasource
  // factory. The lookbook video bundle takes it.
  private Provider<LookbookVideoProductDrawerViewModel.Factory> factoryProvider54;

  // Cached, unlike most factory providers here, so every consumer shares one
  // CartCoordinator.Factory. Consumers include the cache controller, the detail datasource
  // factory, the checkout bundles, the cart extension, the web checkout and completion helpers,
  // and the module's cart coordinator calls.
  private Provider<CartCoordinator.Factory> factoryProvider6;

  // Cached notifications factory. The module turns it into the cached NotificationsApiController
  // at provideNotificationsApiControllerProvider.
  private Provider<NotificationsApiController.Factory> factoryProvider7;

  // Cached app status controller with eight inputs. It needs the uncached RxOkHttpWrapper and
  // computation scheduler providers assigned just before it. MainActivityState.Machine and
  // ContentPagesApiController take it.
  private Provider<AppStatusController> appStatusControllerProvider;

  // Cached content pages controller built on the app status controller. The uncached list view
  // model provider and injectContentPagesTocFragment both use it.
  private Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  // Cached DataCore with no inputs, assigned second in initialize. Most repositories and parsers,
  // the catalog menu controller and the cache controller share it.
  private Provider<DataCore> dataCoreProvider;

  // Cached cache controller over DataCore, the catalog menu controller, the cart coordinator
  // factory and the HTTP client. It must follow factoryProvider6, which it takes.
  private Provider<CacheController> cacheControllerProvider;

  // Cached deeplink controller whose only input is ApiService. The state machine takes it.
  private Provider<DeeplinkApiController> deeplinkApiControllerProvider;

  // Cached analytics storage built from the analytics Dependencies provider. AnalyticsService
  // takes it, so storage is assigned before the service.
  private Provider<AnalyticsStorage> analyticsStorageProvider;

  // Cached analytics uploader built from the same Dependencies provider as storage. The service
  // takes it as well.
  private Provider<AnalyticsUploader> analyticsUploaderProvider;

  // Cached AnalyticsService combining the Dependencies provider, uploader and storage.
  // MiddlewareAnalytics, the messaging service helper and AnalyticsEventUploadWork all use this
  // one instance.
  private Provider<AnalyticsService> analyticsServiceProvider;

  // Uncached analytics service bundle with ten inputs. Nothing in this class caches the bundle
  // that the uploader, storage and service factories each receive when they are first created.
  private Provider<AnalyticsService.Dependencies> dependenciesProvider;

  // Cached preloading manager over the category, lookbook, product selection, product, detail
  // datasource and brand story bindings. The home wall view model and the brand story bundle take
  // it.
  private Provider<LinkedResourcePreloadingManager> linkedResourcePreloadingManagerProvider;

  // Uncached, so each get() yields a new MiddlewareAnalytics over the cached service.
  // injectSolletixFirebaseMessagingService calls the constructor itself with the same two inputs.
  private Provider<MiddlewareAnalytics> middlewareAnalyticsProvider;

  // Cached instance id manager built from preferences, and an input of the analytics service
  // bundle.
  private Provider<AppInstanceIdManager> appInstanceIdManagerProvider;

  // Cached Analytics with nine inputs. The module turns it into an AnalyticsTracker each time
  // provideAnalyticsTracker is called. The native checkout initiator factory, the external web
  // checkout strategy and the web checkout helper also take it directly.
  private Provider<Analytics> analyticsProvider;

  // Cached file manager built from the application context. The branded media manager takes it.
  private Provider<FileManager> fileManagerProvider;

  /**
   * ExtensionManager appears with several type-argument pairs. Each pair is a distinct binding,
   * even though erasure makes the raw field types identical, so the suffix is what separates them
   * in source. Giving a field the wrong pair of type arguments would fail to compile, but swapping
   * two names would not.
   */
    // This is not cached. Every get() asks ExtensionManager_Factory again, always with the same
    // cached ExtensionProvider.
  private Provider<ExtensionManager<AnalyticsExtensionPoint, AnalyticsExtension>> extensionManagerProvider;

  // Account edit form extension manager. It is assigned in initialize2 just before the account
  // edit bundle, which is its only consumer.
  private Provider<ExtensionManager<AccountEditFormExtensionPoint, AccountEditFormExtension>> extensionManagerProvider10;

  // Description extension manager created from the cached extension provider. Only the description
  // stack factory takes it.
  private Provider<ExtensionManager<ProductDescriptionExtensionPoint, ProductDescriptionExtension>> extensionManagerProvider2;

  // Buy product view extension manager. Only the buy product factory takes it.
  private Provider<ExtensionManager<BuyProductViewExtensionPoint, BuyProductViewExtension>> extensionManagerProvider3;

  // Cached checkout session controller. Every checkout bundle, the pickup points bundle and the
  // store availability bundle receive this provider, so they all work on one
  // NativeCheckoutSessionController.
  private Provider<NativeCheckoutSessionController> nativeCheckoutSessionControllerProvider;

  // Native checkout address form extension manager. It is assigned before dependenciesProvider5
  // and dependenciesProvider8, which both take it.
  private Provider<ExtensionManager<NativeCheckoutAddressFormExtensionPoint, NativeCheckoutAddressFormExtension>> extensionManagerProvider4;

  // SSO method extension manager, assigned in initialize2 before the checkout overview bundle and
  // the social login bundle that take it.
  private Provider<ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>> extensionManagerProvider5;

  // Account creation form extension manager, used only by the account creation bundle.
  private Provider<ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>> extensionManagerProvider9;

  // Uncached strategy provider. WebCheckoutInitiator.Factory in injectWebCheckoutFragment receives
  // the Provider itself, so it can create a strategy whenever it needs one.
  private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;

  // Uncached, and assigned as the last line of initialize. factoryProvider19 on the first lines of
  // initialize2 needs it, which is one reason the constructor calls initialize before initialize2.
  private Provider<DefaultDescriptionItemProvider> defaultDescriptionItemProvider;

  // Cached experiment manager with eight inputs. The state machine takes it, and
  // injectCartFragment passes its instance into CartViewModel.Factory.
  private Provider<ExperimentManager> experimentManagerProvider;

  // Uncached account creation form extension point built from resources, storefront controller,
  // crash reporter and configuration.
  private Provider<AccountCreationFormExtensionPoint> accountCreationFormExtensionPointProvider;

  // Uncached account edit form extension point built from resources, crash reporter and
  // configuration.
  private Provider<AccountEditFormExtensionPoint> accountEditFormExtensionPointProvider;

  // Cached catalog menu controller from DataCore and the main thread scheduler provider. The
  // application injection, catalog browse, live browse spec, category navigation tree and cache
  // controller bindings share it.
  private Provider<CatalogMenuController> catalogMenuControllerProvider;

  // Cached countries controller. The account edit, order detail and native checkout bindings and
  // the pickup point item view model share it.
  private Provider<CountriesApiController> countriesApiControllerProvider;

  // Uncached list view model provider given to AccountsMainViewModel.
  // injectContentPagesTocFragment creates its own ContentPagesListViewModel with new from the same
  // three inputs.
  private Provider<ContentPagesListViewModel> contentPagesListViewModelProvider;

  // Uncached overlay view model provider with eight inputs. FullscreenOverlayFragment receives the
  // Provider itself.
  private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;

  // Uncached categories parser over DataCore. Helpers that build a CategoryRepository inline also
  // build a new CategoriesParser with new.
  private Provider<CategoriesParser> categoriesParserProvider;

  // Uncached category repository provider. Only the preloading manager takes it. The application
  // and shop container helpers each construct a CategoryRepository directly.
  private Provider<CategoryRepository> categoryRepositoryProvider;

  // Cached image service over Glide, resources, configuration and crash reporter. It is one of the
  // most shared bindings among factories, bundles and inject helpers.
  private Provider<ImageService> imageServiceProvider;

  // Uncached home wall repository provider with five inputs, used only by HomeWallViewModel.
  private Provider<HomeWallRepository> homeWallRepositoryProvider;

  // Uncached HomeWallViewModel provider with eleven inputs. HomeWallFragment receives the Provider
  // itself.
  private Provider<HomeWallViewModel> homeWallViewModelProvider;

  // Uncached location repository provider. The module wraps it in the cached
  // provideLocationRepositoryProvider, which is what the state machine receives.
  private Provider<LocationRepository> locationRepositoryProvider;

  // Uncached preferences wrapper provider, used only by the checkout overview bundle. The web
  // checkout and completion helpers call its constructor directly.
  private Provider<CheckoutCompletionPreferences> checkoutCompletionPreferencesProvider;

  // Cached camera wrapper with no inputs, so every barcode scanner view model shares one
  // CameraWrapper.
  private Provider<CameraWrapper> cameraWrapperProvider;

  // Uncached BarcodeScannerViewModel provider with eight inputs. BarcodeScannerFragment receives
  // the Provider itself.
  private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;

  // Uncached category navigation tree view model provider. SearchViewModel takes the Provider.
  private Provider<CategoryNavigationTreeViewModel> categoryNavigationTreeViewModelProvider;

  // Uncached filterable list view model provider from the product selection repository, resources
  // and main thread scheduler.
  private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;

  // Uncached, so each get() yields a new HorizontalProductListViewModel. Several consumers receive
  // the Provider and create lists on demand: category recommendations, the product list fragment
  // view model helper, the home wall tile factory, SearchViewModel and BonusProductPopoverView.
  private Provider<HorizontalProductListViewModel> horizontalProductListViewModelProvider;

  // Cached local wish list repository. It must follow userProductListRepositoryProvider, which it
  // takes.
  private Provider<LocalWishListRepository> localWishListRepositoryProvider;

  // Uncached lookbook repository provider. Several inject helpers construct a LookbookRepository
  // directly instead, so each of those injections gets its own repository over the same cached
  // DataCore and ApiService.
  private Provider<LookbookRepository> lookbookRepositoryProvider;

  // Uncached lookbook video bundle with six inputs, including the cached video cache and the
  // drawer factory.
  private Provider<LookbookVideoViewModel.Dependencies> dependenciesProvider23;

  // Uncached ExoPlayer manager provider over context and video cache, used only by the brand story
  // bundle.
  private Provider<DefaultExoPlayerManager> defaultExoPlayerManagerProvider;

  // Uncached password recovery bundle of resources, account manager, main thread scheduler and
  // analytics tracker.
  private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider14;

  // Uncached live stock repository provider. The module wraps it in the cached
  // provideLiveStoreStockRepositoryProvider, which the store availability bundle takes.
  private Provider<LiveStoreStockRepository> liveStoreStockRepositoryProvider;

  // Uncached store detail bundle. It takes the raw storeRepositoryProvider, whereas the locator,
  // hub and checkout overview bindings take the module-wrapped provideStoreRepositoryProvider.
  private Provider<StoreDetailViewModel.Dependencies> dependenciesProvider20;

  // Uncached web component view model provider with five inputs. AccountWebComponentFragment
  // receives the Provider.
  private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;

  // Uncached store search bundle whose only input is resources. The store locator and store
  // availability bundles both take it.
  private Provider<StoreSearchViewModel.Dependencies> dependenciesProvider18;

  // Uncached size storage provider. The option, sheet page and product configurator bindings take
  // it. injectCartFragment builds its own LastSelectedSizeStorage with new from the same four
  // inputs.
  private Provider<LastSelectedSizeStorage> lastSelectedSizeStorageProvider;

  // Uncached gallery item factory provider. Both GalleryViewModel.Factory here and the one built
  // in injectFullscreenGalleryActivityViewModel take the Provider.
  private Provider<GalleryItemViewModel.Factory> factoryProvider8;

  // Uncached gallery factory provider, used by the product detail item factory.
  private Provider<GalleryViewModel.Factory> factoryProvider9;

  // Uncached checkout addresses bundle with eight inputs, including extensionManagerProvider4.
  private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider5;

  // Uncached voucher repository provider built from the uncached vouchers datasource provider. The
  // module wraps it for the store hub.
  private Provider<HSVoucherRepository> hSVoucherRepositoryProvider;

  // Cached branded media manager over API, preferences, image service, file manager and scheduler.
  // The accounts main and fullscreen overlay view models share it.
  private Provider<BrandedMediaManager> brandedMediaManagerProvider;

  // Uncached brand story repository provider. The preloading manager and the brand story bundle
  // take it.
  private Provider<BrandStoryRepository> brandStoryRepositoryProvider;


  // Cached Application from the module. Only Analytics takes it.
  private Provider<Application> provideApplicationProvider;

  // Cached store configuration from the module. It is one of the first bindings created, because
  // the developer preferences, the HTTP client and most other bindings depend on it.
  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  // Uncached clock provider; each get() calls the module. SessionManager and the state machine
  // receive the Provider and can read the time repeatedly.
  private Provider<Callable<Long>> providesSystemTimeProvider;

  // Uncached UUID provider; each get() calls the module, so it can supply a different value each
  // time if the module does so.
  private Provider<Callable<UUID>> providesUUIDProvider;

  // Cached developer preferences built from configuration and resources. Both of those must be
  // assigned before it.
  private Provider<DeveloperPreferences>
      provideDeveloperPreferencesProvider;

  // Cached session manager over preferences and the clock provider. The analytics bundle and both
  // checkout initiator paths share it.
  private Provider<SessionManager> sessionManagerProvider;

  // Cached application Context from the module, and one of the most shared inputs in this class.
  private Provider<Context> provideApplicationContextProvider;

  // Cached profile image manager built from the context. AccountManager, MainActivityViewModel and
  // the avatar factory take it.
  private Provider<ProfileImageManager> provideProfileImageManagerProvider;

  // Cached NotificationsApiController obtained from the module using the cached factoryProvider7.
  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  // Uncached package name provider. injectCheckoutCompletionFragment bypasses it and calls
  // applicationModule.providesPackageName() directly.
  private Provider<String> providesPackageNameProvider;

  // Uncached version code provider, an input of the analytics bundle.
  private Provider<String> providesPackageVersionCodeProvider;

  // Uncached version name provider. The analytics bundle and ExperimentManager take it.
  private Provider<String> providesPackageVersionNameProvider;

  // Cached system utility provider used by AccountManager, ExperimentManager, the vouchers
  // datasource and the cart helper.
  private Provider<SystemUtilProvider> provideSystemUtilProvider;

  private Provider<Scheduler> provideMainThreadSchedulerProvider;

  // Uncached computation scheduler provider. injectStoreHubFragment calls the module method
  // directly instead.
  private Provider<Scheduler> provideComputationSchedulerProvider;

  // Cached application state. The account container, creation and login helpers read it.
  private Provider<ApplicationState> provideApplicationStateProvider;

  // Uncached: each get() calls applicationModule.provideAnalyticsTracker with the single cached
  // Analytics. The inject helpers do the same call inline, checked for null.
  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  // Cached native checkout analytics derived from the cached Analytics by the module. The checkout
  // bundles share it.
  private Provider<NativeCheckoutAnalytics> provideNativeCheckoutAnalyticsProvider;

  // Uncached module wrapper around factoryProvider37. NativeCheckoutSessionController is its only
  // consumer, so it receives whatever the module returns on its first get().
  private Provider<NativeCheckoutInitiatorI.FactoryI>
      provideNativeCheckoutInitiatorFactoryProvider;

  // Cached theming engine with no inputs, assigned first in initialize. Many inject helpers set it
  // on views and fragments.
  private Provider<ThemingEngine> themingEngineProvider;

  // Cached Glide instance from the module and context. Only ImageService takes it.
  private Provider<Glide> provideGlideProvider;

  // Cached screen tracker built from configuration. Only the application injection reads it.
  private Provider<ScreenTracker> provideScreenTrackerProvider;

  // Cached Room database from the module and preferences. The account store, cart item factories,
  // cart coordinator factory, user product lists, checkout initiator and checkout overview bundle
  // share it.
  private Provider<Database> providesRoomProvider;

  // Uncached: each get() calls the module with the one cached CartCoordinator.Factory. The product
  // detail item factory receives this provider, while helpers call the module method directly.
  private Provider<CartCoordinator> provideDefaultCartCoordinatorProvider;

  // Cached video cache from the context. The home wall, lookbooks, lookbook video and ExoPlayer
  // bindings all use this one Cache.
  private Provider<Cache> provideVideoCacheProvider;

  // Cached Resources built from the store theme. Many inject helpers call get() on it several
  // times per injection; for example, injectCartFragment calls it seven times and gets the same
  // object each time.
  private Provider<Resources> providesResourcesProvider;

  // Cached remote wish list repository. UserWishListRepository takes it together with the local
  // repository.
  private Provider<RemoteWishListRepository> remoteWishListRepositoryProvider;

  // Cached repository combining the local and remote wish list repositories. It needs both to be
  // assigned first.
  private Provider<UserWishListRepository> userWishListRepositoryProvider;

  // Cached module wrapper around the default wish list controller. It is used by product item,
  // detail datasource and lookbook video bindings and by helpers that construct those objects
  // inline.
  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  // Cached Preferences from the module with no inputs. It is assigned early because the UUID
  // holder, Room, the storefront controller and many others need it.
  private Provider<Preferences> providePreferencesProvider;

  // Uncached, so each get() calls the module's provideCrashReporter. Helpers call that module
  // method directly, and each call there is checked for null.
  private Provider<CrashReporter> provideCrashReporterProvider;

  // Cached user product list repository over Room and products. The local wish list and many
  // product factories depend on it.
  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  // Cached secure preferences. The account store, AccountManager, the wish list controller and
  // every CheckoutCompletionPreferences made in this class share it.
  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  // Cached bottom tab provider from the module. ContentViewModel.Factory takes it.
  private Provider<BottomTabProvider> provideBottomTabProvider;

  // Cached product selection repository. The datasource factories, the filter and barcode view
  // models and the preloader share it.
  private Provider<ProductSelectionRepository> productSelectionRepositoryProvider;

  // Uncached view model provider with seven inputs. SortingAndFilterListFragment receives the
  // Provider.
  private Provider<SortingAndFilterListViewModel>
      sortingAndFilterListViewModelProvider;

  // Uncached SearchViewModel provider. SearchFragment receives the Provider.
  private Provider<SearchViewModel> searchViewModelProvider;

  // Cached module wrapper around the raw store repository provider. It feeds the location
  // repository, the locator, the hub and the checkout overview bindings.
  private Provider<IStoreRepository> provideStoreRepositoryProvider;

  // Uncached view model provider. ProductListFragment receives it, and so does
  // DefaultDescriptionItemProvider as an input.
  private Provider<ProductListFragmentViewModel>
      productListFragmentViewModelProvider;

  // Cached product configurator factory. The cart item, detail item, store availability and cart
  // extension bindings share it.
  private Provider<ProductConfiguratorFactory> productConfiguratorFactoryProvider;

  // Cached product repository with eight inputs. It is assigned before the configurator and cart
  // factories that take it.
  private Provider<ProductRepository> productRepositoryProvider;

  // Cached voucher repository from the module, used by the store hub bundle.
  private Provider<IVoucherRepository> provideVoucherRepositoryProvider;

  // Cached module wrapper around the cached OrderRepository, used by the store hub bundle.
  private Provider<IOrderRepository> provideOrderRepositoryProvider;

  // Uncached vouchers datasource provider over ApiService and the system utility provider.
  private Provider<VouchersDatasource> vouchersDatasourceProvider;

  // Uncached view model provider. OnboardingLoyaltyFragment receives the Provider.
  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  // Uncached wrapper provider over the shared HTTP client. Only AppStatusController takes it.
  private Provider<RxOkHttpWrapper> rxOkHttpWrapperProvider;

  // Cached OrderRepository shared by both order history bundles and the module wrapper.
  private Provider<OrderRepository> orderRepositoryProvider;

  // Uncached datasource factory provider. It takes the detailed datasource factory provider, so it
  // is assigned after it.
  private Provider<ProductDatasourceFactory> productDatasourceFactoryProvider;

  // Uncached ProductDetailViewModel provider with six inputs. ProductDetailFragment receives the
  // Provider.
  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  // Uncached parser provider. Each repository that takes it can obtain its own ProductParser.
  private Provider<ProductParser> productParserProvider;

  // Cached extension provider. Every ExtensionManager binding is built from it, and
  // CartTotalsView, ProductInfoView and ConfigurableItemOptionView helpers create new
  // ExtensionManager objects around its instance.
  private Provider<ExtensionProvider> provideExtensionProvider;

  // Cached OkHttpClient. GlobalScope, the cache controller and the RxOkHttpWrapper all use this
  // one client.
  private Provider<OkHttpClient> provideHttpClientProvider;

  // Cached stock repository from the module, used only by the store availability bundle.
  private Provider<StoreStockRepository> provideLiveStoreStockRepositoryProvider;

  // Cached location repository from the module. It needs the module-wrapped store repository
  // first.
  private Provider<ILocationRepository> provideLocationRepositoryProvider;

  // Cached performance tracker from the module. It is used by scopes, repositories, gallery items
  // and product views.
  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  // Cached store theme. Resources are built from it, and many views receive it directly.
  private Provider<StoreTheme> provideStoreThemeProvider;

  // Cached related products repository used by the detail datasource and the description stack
  // factory.
  private Provider<RelatedProductsRepository> relatedProductsRepositoryProvider;

  // Uncached list view model provider whose only input is resources. The store availability bundle
  // takes it.
  private Provider<StoreListItemsViewModel> storeListItemsViewModelProvider;

  // Uncached raw store repository provider. The module wrapper and the store detail bundle both
  // take it.
  private Provider<StoreRepository> storeRepositoryProvider;

  // Cached storefront controller built on GlobalScope. Scope factories, AccountManager, analytics
  // and most view model bindings depend on it.
  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  // Cached visitor manager over the account manager, account store, API and scheduler. Analytics,
  // the home wall and PersonalRecommendations share it.
  private Provider<VisitorManager> visitorManagerProvider;

  // The two initialize calls must stay in this order. initialize2 reads providers such as
  // defaultDescriptionItemProvider, factoryProvider6 and analyticsProvider that only initialize
  // assigns. Swapping the calls would pass null providers into the initialize2 factories.
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  // Entry point for construction. The returned Builder needs applicationModule(...) before
  // build(); otherwise build() throws IllegalStateException.
  public static Builder builder() {
    return new Builder();
  }

    // Assigns the first half of the providers strictly in dependency order. Each factory receives
    // the current value of every field it names. A field used before its assignment would
    // therefore hand null to that factory.
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Theming engine and DataCore have no inputs, so they come first. Later lines can pass
        // them without any ordering risk.
        this.themingEngineProvider = DoubleCheck.provider(ThemingEngine_Factory.create());
        this.dataCoreProvider = DoubleCheck.provider(DataCore_Factory.create());
        // The uncached scheduler must exist before the catalog menu controller on the next line,
        // which captures it.
        this.provideMainThreadSchedulerProvider = ApplicationModule_ProvideMainThreadSchedulerFactory.create(builder.applicationModule);
        this.catalogMenuControllerProvider = DoubleCheck.provider(CatalogMenuController_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider));
        // Configuration and theme come before resources, because resources are built from the
        // theme, and developer preferences are built from both configuration and resources.
        this.provideStoreConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreConfigurationFactory.create(builder.applicationModule));
        this.provideStoreThemeProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreThemeFactory.create(builder.applicationModule));
        this.providesResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvidesResourcesFactory.create(builder.applicationModule, provideStoreThemeProvider));
        this.provideDeveloperPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideDeveloperPreferencesFactory.create(builder.applicationModule, provideStoreConfigurationProvider, providesResourcesProvider));
        this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(builder.applicationModule));
        // The UUID provider is not cached. DeviceIdInterceptorProvider receives the Provider itself, so
        // each of its get() calls reaches the module again.
        this.providesUUIDProvider = ApplicationModule_ProvidesUUIDFactory.create(builder.applicationModule);
        this.deviceIdInterceptorProviderProvider = DoubleCheck.provider(DeviceIdInterceptorProvider_Factory.create(providePreferencesProvider, providesUUIDProvider));
        // The HTTP client depends on four providers assigned above: developer preferences,
        // configuration, resources and DeviceIdInterceptorProvider. Moving any of them below this line
        // would capture null.
        this.provideHttpClientProvider = DoubleCheck.provider(ApplicationModule_ProvideHttpClientFactory.create(builder.applicationModule, provideDeveloperPreferencesProvider, provideStoreConfigurationProvider, providesResourcesProvider, deviceIdInterceptorProviderProvider));
        // The URL builder, endpoints and ApiResources are created in that order, because
        // ApiResources takes the first two.
        this.apiUrlBuilderProvider = DoubleCheck.provider(ApiUrlBuilder_Factory.create(provideStoreConfigurationProvider));
        this.endpointsProvider = DoubleCheck.provider(Endpoints_Factory.create());
        this.apiResourcesProvider = DoubleCheck.provider(ApiResources_Factory.create(apiUrlBuilderProvider, endpointsProvider));
        // The crash reporter stays uncached. GlobalScope and the scope factories receive the
        // Provider and can ask the module on each use.
        this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(builder.applicationModule);
        this.providePerformanceTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvidePerformanceTrackerFactory.create(builder.applicationModule));
        // GlobalScope is assigned after the HTTP client, API resources and the performance tracker
        // on the previous line. It needs all of them.
        this.globalScopeProvider = DoubleCheck.provider(GlobalScope_Factory.create(provideHttpClientProvider, apiResourcesProvider, provideStoreConfigurationProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, providePerformanceTrackerProvider));
        this.storefrontApiControllerProvider = DoubleCheck.provider(StorefrontApiController_Factory.create(globalScopeProvider, providesResourcesProvider, provideMainThreadSchedulerProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, providePreferencesProvider));
        this.factoryProvider = StorefrontScope_Factory_Factory.create(apiResourcesProvider, storefrontApiControllerProvider, provideMainThreadSchedulerProvider, provideCrashReporterProvider, providePerformanceTrackerProvider);
        // Room is built from preferences and feeds the account store two lines down, so it is
        // assigned before both.
        this.providesRoomProvider = DoubleCheck.provider(ApplicationModule_ProvidesRoomFactory.create(builder.applicationModule, providePreferencesProvider));
        this.provideSecurePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSecurePreferencesFactory.create(builder.applicationModule));
        this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create(providesRoomProvider, provideSecurePreferencesProvider));
        this.provideSystemUtilProvider = DoubleCheck.provider(ApplicationModule_ProvideSystemUtilProviderFactory.create(builder.applicationModule));
        this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
        this.provideProfileImageManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideProfileImageManagerFactory.create(builder.applicationModule, provideApplicationContextProvider));
        // AccountManager comes only after its eleven inputs, including the storefront scope
        // factory and the profile image manager just above.
        this.accountManagerProvider = DoubleCheck.provider(AccountManager_Factory.create(accountStoreProvider, globalScopeProvider, factoryProvider, storefrontApiControllerProvider, provideStoreConfigurationProvider, provideMainThreadSchedulerProvider, provideSecurePreferencesProvider, provideSystemUtilProvider, provideCrashReporterProvider, providePreferencesProvider, provideProfileImageManagerProvider));
        // SessionScope.Factory takes AccountManager, and ApiService on the next line takes both
        // scope factories. These three lines must keep this order.
        this.factoryProvider2 = SessionScope_Factory_Factory.create(accountManagerProvider, apiResourcesProvider, provideMainThreadSchedulerProvider, provideCrashReporterProvider, providePerformanceTrackerProvider);
        this.apiServiceProvider = DoubleCheck.provider(ApiService_Factory.create(globalScopeProvider, factoryProvider, factoryProvider2));
        // The module field is set here only for the inject helpers. Neither initialize method
        // reads it, so its exact position does not affect wiring.
        this.applicationModule = builder.applicationModule;
        // Uncached lookbook repository, assigned before TopLevelNavigationManager on the next
        // line, which takes it.
        this.lookbookRepositoryProvider = LookbookRepository_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider, apiServiceProvider, provideCrashReporterProvider);
        this.topLevelNavigationManagerProvider = DoubleCheck.provider(TopLevelNavigationManager_Factory.create(storefrontApiControllerProvider, lookbookRepositoryProvider, provideStoreConfigurationProvider));
        this.provideScreenTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideScreenTrackerFactory.create(builder.applicationModule, provideStoreConfigurationProvider));
        // The wrapper and the computation scheduler are assigned just before AppStatusController,
        // which needs both.
        this.rxOkHttpWrapperProvider = RxOkHttpWrapper_Factory.create(provideHttpClientProvider);
        this.provideComputationSchedulerProvider = ApplicationModule_ProvideComputationSchedulerFactory.create(builder.applicationModule);
        this.appStatusControllerProvider = DoubleCheck.provider(AppStatusController_Factory.create(rxOkHttpWrapperProvider, provideStoreConfigurationProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, provideApplicationContextProvider, accountManagerProvider, storefrontApiControllerProvider, provideDeveloperPreferencesProvider));
        this.deeplinkApiControllerProvider = DoubleCheck.provider(DeeplinkApiController_Factory.create(apiServiceProvider));
        // The uncached product parser precedes the product repository, which takes it along with
        // seven other providers.
        this.productParserProvider = ProductParser_Factory.create(providesResourcesProvider, provideCrashReporterProvider);
        this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(apiServiceProvider, dataCoreProvider, productParserProvider, provideComputationSchedulerProvider, provideMainThreadSchedulerProvider, providePerformanceTrackerProvider, provideCrashReporterProvider, accountManagerProvider));
        // Size storage comes before the configurator factory on the next line, which takes it.
        this.lastSelectedSizeStorageProvider = LastSelectedSizeStorage_Factory.create(providePreferencesProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider, provideCrashReporterProvider);
        this.productConfiguratorFactoryProvider = DoubleCheck.provider(ProductConfiguratorFactory_Factory.create(dataCoreProvider, productRepositoryProvider, provideStoreConfigurationProvider, lastSelectedSizeStorageProvider, storefrontApiControllerProvider, provideCrashReporterProvider));
        this.factoryProvider3 = ProductCartItem_Factory_Factory.create(providesRoomProvider, productRepositoryProvider, productConfiguratorFactoryProvider, provideMainThreadSchedulerProvider);
        this.factoryProvider4 = VoucherCartItem_Factory_Factory.create(providesRoomProvider, provideMainThreadSchedulerProvider);
        this.factoryProvider5 = CartServerOperation_Factory_Factory.create(apiServiceProvider, providesRoomProvider, provideMainThreadSchedulerProvider);
        this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        // The cached extension provider is assigned before the first ExtensionManager factory on
        // the next line. Every later ExtensionManager binding reuses the same instance.
        this.provideExtensionProvider = DoubleCheck.provider(ApplicationModule_ProvideExtensionProviderFactory.create(builder.applicationModule));
        this.extensionManagerProvider = ExtensionManager_Factory.create(provideExtensionProvider);
        this.visitorManagerProvider = DoubleCheck.provider(VisitorManager_Factory.create(accountManagerProvider, accountStoreProvider, apiServiceProvider, provideMainThreadSchedulerProvider));
        this.providesPackageVersionNameProvider = ApplicationModule_ProvidesPackageVersionNameFactory.create(builder.applicationModule);
        this.providesPackageNameProvider = ApplicationModule_ProvidesPackageNameFactory.create(builder.applicationModule);
        this.providesPackageVersionCodeProvider = ApplicationModule_ProvidesPackageVersionCodeFactory.create(builder.applicationModule);
        // The clock provider is uncached, so SessionManager can read a fresh time on each get() it
        // makes.
        this.providesSystemTimeProvider = ApplicationModule_ProvidesSystemTimeFactory.create(builder.applicationModule);
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create(providePreferencesProvider, providesSystemTimeProvider));
        this.appInstanceIdManagerProvider = DoubleCheck.provider(AppInstanceIdManager_Factory.create(providePreferencesProvider));
        // The analytics bundle is created before uploader, storage and service, and all three take
        // it.
        this.dependenciesProvider = AnalyticsService_Dependencies_Factory.create(provideApplicationContextProvider, provideMainThreadSchedulerProvider, provideStoreConfigurationProvider, apiServiceProvider, providePreferencesProvider, providesPackageVersionNameProvider, providesPackageNameProvider, providesPackageVersionCodeProvider, sessionManagerProvider, appInstanceIdManagerProvider);
        this.analyticsUploaderProvider = DoubleCheck.provider(AnalyticsUploader_Factory.create(dependenciesProvider));
        this.analyticsStorageProvider = DoubleCheck.provider(AnalyticsStorage_Factory.create(dependenciesProvider));
        this.analyticsServiceProvider = DoubleCheck.provider(AnalyticsService_Factory.create(dependenciesProvider, analyticsUploaderProvider, analyticsStorageProvider));
        this.middlewareAnalyticsProvider = MiddlewareAnalytics_Factory.create(analyticsServiceProvider, provideCrashReporterProvider);
        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(provideApplicationProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider, extensionManagerProvider, accountManagerProvider, visitorManagerProvider, middlewareAnalyticsProvider, providePerformanceTrackerProvider, providePreferencesProvider));
        // Uncached tracker provider. For example, two get() calls each invoke the module with the
        // same cached Analytics; whether they return one tracker is up to the module.
        this.provideAnalyticsTrackerProvider = ApplicationModule_ProvideAnalyticsTrackerFactory.create(builder.applicationModule, analyticsProvider);
        this.factoryProvider6 = DoubleCheck.provider(CartCoordinator_Factory_Factory.create(providesRoomProvider, provideMainThreadSchedulerProvider, factoryProvider3, factoryProvider4, factoryProvider5, accountManagerProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider));
        this.cacheControllerProvider = DoubleCheck.provider(CacheController_Factory.create(dataCoreProvider, catalogMenuControllerProvider, factoryProvider6, provideHttpClientProvider, provideCrashReporterProvider));
        this.experimentManagerProvider = DoubleCheck.provider(ExperimentManager_Factory.create(provideStoreConfigurationProvider, apiServiceProvider, storefrontApiControllerProvider, provideSystemUtilProvider, providesPackageVersionNameProvider, provideAnalyticsTrackerProvider, providePreferencesProvider, provideDeveloperPreferencesProvider));
        this.deeplinkingServiceProvider = DeeplinkingServiceProvider_Factory.create(provideApplicationContextProvider, provideMainThreadSchedulerProvider, provideExtensionProvider);
        // The raw store repository, its module wrapper, the location repository and its module
        // wrapper are built in a chain. Each link takes the one before it.
        this.storeRepositoryProvider = StoreRepository_Factory.create(dataCoreProvider, apiServiceProvider, provideCrashReporterProvider, provideMainThreadSchedulerProvider);
        this.provideStoreRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideStoreRepositoryFactory.create(builder.applicationModule, storeRepositoryProvider));
        this.locationRepositoryProvider = LocationRepository_Factory.create(provideApplicationContextProvider, provideStoreRepositoryProvider);
        this.provideLocationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationRepositoryFactory.create(builder.applicationModule, locationRepositoryProvider));
        // The notifications factory is cached, and the module derives the cached controller from
        // it on the next line. The onboarding controller then takes that controller.
        this.factoryProvider7 = DoubleCheck.provider(NotificationsApiController_Factory_Factory.create(apiServiceProvider, provideMainThreadSchedulerProvider, storefrontApiControllerProvider, accountManagerProvider, provideApplicationContextProvider, providesResourcesProvider, providePreferencesProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider));
        this.provideNotificationsApiControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationsApiControllerFactory.create(builder.applicationModule, factoryProvider7));
        this.onboardingControllerProvider = OnboardingController_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideStoreConfigurationProvider, accountManagerProvider, provideNotificationsApiControllerProvider);
        // The state machine is assigned after all eighteen of its inputs, including the onboarding
        // provider on the previous line.
        this.machineProvider = MainActivityState_Machine_Factory.create(provideApplicationContextProvider, providePreferencesProvider, providesResourcesProvider, provideStoreConfigurationProvider, appStatusControllerProvider, storefrontApiControllerProvider, deeplinkApiControllerProvider, provideMainThreadSchedulerProvider, cacheControllerProvider, provideCrashReporterProvider, provideAnalyticsTrackerProvider, provideDeveloperPreferencesProvider, experimentManagerProvider, accountManagerProvider, providesSystemTimeProvider, deeplinkingServiceProvider, provideLocationRepositoryProvider, onboardingControllerProvider);
        // The wish list chain runs in order: user product lists, then local and remote
        // repositories, then the combining repository, then the default controller. Each link
        // takes earlier ones.
        this.userProductListRepositoryProvider = DoubleCheck.provider(UserProductListRepository_Factory.create(providesRoomProvider, productRepositoryProvider));
        this.localWishListRepositoryProvider = DoubleCheck.provider(LocalWishListRepository_Factory.create(userProductListRepositoryProvider, productRepositoryProvider));
        this.remoteWishListRepositoryProvider = DoubleCheck.provider(RemoteWishListRepository_Factory.create(apiServiceProvider, productParserProvider, accountManagerProvider, provideMainThreadSchedulerProvider));
        this.userWishListRepositoryProvider = DoubleCheck.provider(UserWishListRepository_Factory.create(localWishListRepositoryProvider, remoteWishListRepositoryProvider, provideStoreConfigurationProvider, provideCrashReporterProvider));
        this.defaultUserWishListDataControllerProvider = DoubleCheck.provider(DefaultUserWishListDataController_Factory.create(accountManagerProvider, userWishListRepositoryProvider, productRepositoryProvider, provideMainThreadSchedulerProvider, provideSecurePreferencesProvider, provideAnalyticsTrackerProvider, provideStoreConfigurationProvider, storefrontApiControllerProvider));
        // MainActivityViewModel comes after the state machine and the wish list controller, which
        // it takes.
        this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(machineProvider, providePreferencesProvider, accountManagerProvider, visitorManagerProvider, provideNotificationsApiControllerProvider, provideAnalyticsTrackerProvider, provideDeveloperPreferencesProvider, provideCrashReporterProvider, provideProfileImageManagerProvider, storefrontApiControllerProvider, cacheControllerProvider, defaultUserWishListDataControllerProvider, provideMainThreadSchedulerProvider);
        // Glide precedes ImageService, which precedes the gallery item factory that takes it.
        this.provideGlideProvider = DoubleCheck.provider(ApplicationModule_ProvideGlideFactory.create(builder.applicationModule, provideApplicationContextProvider));
        this.imageServiceProvider = DoubleCheck.provider(ImageService_Factory.create(provideGlideProvider, providesResourcesProvider, provideStoreConfigurationProvider, provideCrashReporterProvider));
        this.factoryProvider8 = GalleryItemViewModel_Factory_Factory.create(provideApplicationContextProvider, imageServiceProvider, providesResourcesProvider, providePerformanceTrackerProvider);
        this.factoryProvider9 = GalleryViewModel_Factory_Factory.create(factoryProvider8, storefrontApiControllerProvider);
        // PricePair and ProductCoreInfo factories are assigned before
        // ProductInfoViewModel.Factory, which combines them.
        this.factoryProvider10 = PricePairViewModel_Factory_Factory.create(providesResourcesProvider, provideStoreConfigurationProvider);
        this.factoryProvider11 = ProductCoreInfoViewModel_Factory_Factory.create(provideStoreConfigurationProvider);
        this.factoryProvider12 = ProductInfoViewModel_Factory_Factory.create(factoryProvider10, factoryProvider11);
        this.factoryProvider13 = CssThemingSubject_Factory_Factory.create(provideStoreThemeProvider);
        // The glance item factory takes factoryProvider13, assigned one line earlier.
        this.factoryProvider14 = ProductDescriptionGlanceItemViewModel_Factory_Factory.create(provideApplicationContextProvider, themingEngineProvider, provideStoreConfigurationProvider, providesResourcesProvider, factoryProvider13, provideExtensionProvider, provideAnalyticsTrackerProvider, provideCrashReporterProvider);
        // The module wish list wrapper must precede factoryProvider15 on the next line and the
        // detail datasource factory, both of which take it.
        this.provideUserWishListDataControllerProvider = DoubleCheck.provider(ApplicationModule_ProvideUserWishListDataControllerFactory.create(builder.applicationModule, defaultUserWishListDataControllerProvider));
        this.factoryProvider15 = ProductItemViewModel_Factory_Factory.create(provideStoreConfigurationProvider, imageServiceProvider, providesResourcesProvider, factoryProvider12, userProductListRepositoryProvider, storefrontApiControllerProvider, provideApplicationContextProvider, provideAnalyticsTrackerProvider, provideUserWishListDataControllerProvider);
        // Selection and related repositories come before DetailedProductDatasourceFactory, which
        // takes both. ProductDatasourceFactory then takes that factory.
        this.productSelectionRepositoryProvider = DoubleCheck.provider(ProductSelectionRepository_Factory.create(apiServiceProvider, dataCoreProvider, productParserProvider, provideMainThreadSchedulerProvider, providePerformanceTrackerProvider, accountManagerProvider));
        this.relatedProductsRepositoryProvider = DoubleCheck.provider(RelatedProductsRepository_Factory.create(dataCoreProvider, provideMainThreadSchedulerProvider, apiServiceProvider, provideCrashReporterProvider, productParserProvider, accountManagerProvider));
        this.detailedProductDatasourceFactoryProvider = DetailedProductDatasourceFactory_Factory.create(productSelectionRepositoryProvider, productRepositoryProvider, provideCrashReporterProvider, factoryProvider6, userProductListRepositoryProvider, relatedProductsRepositoryProvider, provideUserWishListDataControllerProvider);
        this.productDatasourceFactoryProvider = ProductDatasourceFactory_Factory.create(productSelectionRepositoryProvider, detailedProductDatasourceFactoryProvider);
        this.factoryProvider16 = ProductCardItemViewModel_Factory_Factory.create(providesResourcesProvider, userProductListRepositoryProvider, storefrontApiControllerProvider, themingEngineProvider);
        // The uncached horizontal list provider needs both product factories and the datasource
        // factory. factoryProvider17 and the product list fragment view model then take it.
        this.horizontalProductListViewModelProvider = HorizontalProductListViewModel_Factory.create(factoryProvider15, factoryProvider16, productDatasourceFactoryProvider, userProductListRepositoryProvider, providesResourcesProvider, provideAnalyticsTrackerProvider);
        this.factoryProvider17 = CategoryRecommendationsListViewModel_Factory_Factory.create(horizontalProductListViewModelProvider);
        this.productListFragmentViewModelProvider = ProductListFragmentViewModel_Factory.create(factoryProvider15, productDatasourceFactoryProvider, provideAnalyticsTrackerProvider, factoryProvider17);
        // DefaultDescriptionItemProvider is assigned last, after the glance factory, the product
        // list fragment view model provider and the key action factory, which it combines.
        this.factoryProvider18 = PDVKeyActionButtonsViewModel_Factory_Factory.create(provideStoreConfigurationProvider, providesResourcesProvider, provideExtensionProvider);
        this.defaultDescriptionItemProvider = DefaultDescriptionItemProvider_Factory.create(provideStoreConfigurationProvider, providesResourcesProvider, factoryProvider14, productListFragmentViewModelProvider, factoryProvider18, provideAnalyticsTrackerProvider);
    }

/**
 * Dagger application component. initialize2 wires up the view model, repository and
 * extension providers.
 */

  private void initialize2(final Builder builder) {
    // Each ExtensionManager field is created separately from the same cached ExtensionProvider.
    // The type arguments of the receiving field select the binding, so this provider serves the
    // description stack.
    this.extensionManagerProvider2 = ExtensionManager_Factory.create(provideExtensionProvider);
    // factoryProvider19 is the first consumer in initialize2 of a provider assigned at the end of
    // initialize.
    this.factoryProvider19 =
        ProductDescriptionStackViewModel_Factory_Factory.create(
            defaultDescriptionItemProvider,
            providesResourcesProvider,
            extensionManagerProvider2,
            storefrontApiControllerProvider,
            relatedProductsRepositoryProvider);
    // factoryProvider20 precedes the buy product factory, which takes it, and is reused later by
    // the store availability bundle.
    this.factoryProvider20 =
        ProductConfigurationButtonViewModel_Factory_Factory.create(providesResourcesProvider);
    this.extensionManagerProvider3 = ExtensionManager_Factory.create(provideExtensionProvider);
    this.factoryProvider21 =
        BuyProductViewModel_Factory_Factory.create(
            providesResourcesProvider,
            storefrontApiControllerProvider,
            factoryProvider20,
            extensionManagerProvider3,
            provideStoreConfigurationProvider);
    // The option, page and sheet factories are chained; each takes the previous one.
    this.factoryProvider22 =
        ConfigurableItemOptionViewModel_Factory_Factory.create(
            provideApplicationContextProvider,
            providesResourcesProvider,
            imageServiceProvider,
            provideStoreConfigurationProvider,
            factoryProvider10,
            storefrontApiControllerProvider,
            lastSelectedSizeStorageProvider);
    this.factoryProvider23 =
        ConfigurationSheetPageViewModel_Factory_Factory.create(
            factoryProvider22,
            providesResourcesProvider,
            storefrontApiControllerProvider,
            lastSelectedSizeStorageProvider);
    this.factoryProvider24 =
        ConfigurationSheetViewModel_Factory_Factory.create(
            factoryProvider23, provideMainThreadSchedulerProvider);
    // Uncached, so each get() calls the module with the same cached CartCoordinator.Factory. The
    // product detail item factory takes it.
    this.provideDefaultCartCoordinatorProvider =
        ApplicationModule_ProvideDefaultCartCoordinatorFactory.create(
            builder.applicationModule, factoryProvider6);
    // The product detail item factory takes thirteen providers assigned above, including gallery,
    // info, description, buy, configurator and sheet factories.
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
    // ProductDetailViewModel combines the detail item factory from the previous statement with the
    // info factory and the detail datasource factory.
    this.productDetailViewModelProvider =
        ProductDetailViewModel_Factory.create(
            providesResourcesProvider,
            factoryProvider25,
            factoryProvider12,
            detailedProductDatasourceFactoryProvider,
            provideAnalyticsTrackerProvider,
            userProductListRepositoryProvider);
    // The live spec factory precedes the catalog browse bundle on the next statement, which takes
    // it.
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
    // Cached application state from the module, read by account related helpers.
    this.provideApplicationStateProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationStateFactory.create(builder.applicationModule));
    // The content pages controller needs the app status controller from initialize, and the list
    // view model provider on the next statement takes it.
    this.contentPagesApiControllerProvider =
        DoubleCheck.provider(
            ContentPagesApiController_Factory.create(
                provideMainThreadSchedulerProvider,
                apiServiceProvider,
                dataCoreProvider,
                appStatusControllerProvider));
    this.contentPagesListViewModelProvider =
        ContentPagesListViewModel_Factory.create(
            contentPagesApiControllerProvider, accountManagerProvider, providesResourcesProvider);
    this.countriesApiControllerProvider =
        DoubleCheck.provider(
            CountriesApiController_Factory.create(
                apiServiceProvider, storefrontApiControllerProvider, provideMainThreadSchedulerProvider));
    // The avatar factory precedes AccountsMainViewModel and the home wall tile factory, which take
    // it.
    this.factoryProvider30 =
        AvatarViewModel_Factory_Factory.create(imageServiceProvider, provideProfileImageManagerProvider);
    // The file manager precedes the branded media manager on the next statement, which takes it.
    this.fileManagerProvider =
        DoubleCheck.provider(FileManager_Factory.create(provideApplicationContextProvider));
    this.brandedMediaManagerProvider =
        DoubleCheck.provider(
            BrandedMediaManager_Factory.create(
                apiServiceProvider,
                providePreferencesProvider,
                imageServiceProvider,
                fileManagerProvider,
                provideMainThreadSchedulerProvider));
    // AccountsMainViewModel takes thirteen providers, including the list view model, avatar
    // factory, navigation manager and branded media manager assigned above.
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
    // The bottom tab provider is cached and is assigned before ContentViewModel.Factory, which
    // takes it.
    this.provideBottomTabProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideBottomTabProviderFactory.create(
                builder.applicationModule,
                providesResourcesProvider,
                accountManagerProvider,
                provideStoreConfigurationProvider,
                topLevelNavigationManagerProvider));
    this.factoryProvider36 =
        DoubleCheck.provider(
            ContentViewModel_Factory_Factory.create(
                providesResourcesProvider, provideBottomTabProvider));
    // The missing this prefix makes no difference; it assigns the same field. It must precede the
    // native checkout initiator factory, which takes it.
    factoryProvider32 =
        ProductCartItemViewModel_Factory_Factory.create(
            providesResourcesProvider, factoryProvider12, imageServiceProvider);
    // The initiator factory uses the cached Analytics directly, not the tracker, together with
    // sessionManagerProvider and the countries controller.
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
    // The module wraps the initiator factory. The session controller on the next statement
    // receives this wrapper, not factoryProvider37.
    this.provideNativeCheckoutInitiatorFactoryProvider =
        ApplicationModule_ProvideNativeCheckoutInitiatorFactoryFactory.create(
            builder.applicationModule, factoryProvider37);
    // The checkout session controller is cached and is shared by every checkout bundle assigned
    // below.
    this.nativeCheckoutSessionControllerProvider =
        DoubleCheck.provider(
            NativeCheckoutSessionController_Factory.create(
                provideNativeCheckoutInitiatorFactoryProvider,
                factoryProvider6,
                accountManagerProvider));
    this.provideNativeCheckoutAnalyticsProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNativeCheckoutAnalyticsFactory.create(
                builder.applicationModule, analyticsProvider));
    // The container bundle is assigned after the session controller and native checkout analytics
    // that it needs.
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
    // extensionManagerProvider4 is created before the addresses bundle and the overview bundle,
    // both of which take it.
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
    // The uncached preferences wrapper is used only by the overview bundle below.
    this.checkoutCompletionPreferencesProvider =
        CheckoutCompletionPreferences_Factory.create(provideSecurePreferencesProvider);
    this.extensionManagerProvider5 = ExtensionManager_Factory.create(provideExtensionProvider);
    // The overview bundle takes sixteen providers, all assigned earlier, including two extension
    // managers and the coupons bundle.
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
    // The strategy provider is uncached and is read only by injectWebCheckoutFragment as a
    // Provider.
    this.externalWebCheckoutStrategyProvider =
        ExternalWebCheckoutStrategy_Factory.create(
            apiServiceProvider,
            endpointsProvider,
            apiUrlBuilderProvider,
            providesResourcesProvider,
            analyticsProvider);
    this.inAppReviewManagerProvider =
        DoubleCheck.provider(InAppReviewManager_Factory.create(provideApplicationContextProvider));
    // The home wall repository and the tile factory precede HomeWallViewModel.
    this.homeWallRepositoryProvider =
        HomeWallRepository_Factory.create(
            dataCoreProvider,
            provideMainThreadSchedulerProvider,
            apiServiceProvider,
            provideCrashReporterProvider,
            accountManagerProvider);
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
    // The video cache is cached and created here before the home wall view model, lookbook video
    // bundle and ExoPlayer manager provider.
    this.provideVideoCacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVideoCacheFactory.create(
                builder.applicationModule, provideApplicationContextProvider));
    // The parser and category repository come before the preloading manager, which takes the
    // repository.
    this.categoriesParserProvider = CategoriesParser_Factory.create(dataCoreProvider);
    this.categoryRepositoryProvider =
        CategoryRepository_Factory.create(
            apiServiceProvider,
            dataCoreProvider,
            categoriesParserProvider,
            provideMainThreadSchedulerProvider,
            providePerformanceTrackerProvider);
    this.brandStoryRepositoryProvider =
        BrandStoryRepository_Factory.create(
            dataCoreProvider,
            apiServiceProvider,
            provideCrashReporterProvider,
            provideMainThreadSchedulerProvider);
    // The preloading manager is cached and needs six repositories and datasource providers. The
    // home wall view model and brand story bundle take it.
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
    // The search bar factory and the navigation tree view model come before SearchViewModel, which
    // takes both.
    this.factoryProvider51 =
        SearchBarViewModel_Factory_Factory.create(
            providesResourcesProvider, provideStoreConfigurationProvider);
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
    // The camera wrapper is cached and precedes the barcode view model provider on the next
    // statement.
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
    // The creation form extension point and extensionManagerProvider9 are created before the
    // creation bundle, which takes both.
    this.accountCreationFormExtensionPointProvider =
        AccountCreationFormExtensionPoint_Factory.create(
            providesResourcesProvider,
            storefrontApiControllerProvider,
            provideCrashReporterProvider,
            provideStoreConfigurationProvider);
    this.extensionManagerProvider9 = ExtensionManager_Factory.create(provideExtensionProvider);
    // The social login bundle is assigned before both the creation and login bundles, which take
    // it.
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
    // The edit form extension point and extensionManagerProvider10 precede the edit bundle.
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
    // The store search bundle is assigned before the locator bundle and the availability bundle,
    // both of which take it.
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
    // The product item factory precedes the drawer factory, which precedes the lookbook video
    // bundle.
    this.factoryProvider53 =
        LookbookVideoProductItemViewModel_Factory_Factory.create(
            imageServiceProvider,
            providesResourcesProvider,
            provideApplicationContextProvider,
            storefrontApiControllerProvider,
            provideMainThreadSchedulerProvider,
            factoryProvider12,
            provideUserWishListDataControllerProvider);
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
    // The datasource precedes the voucher repository, which precedes its cached module wrapper.
    this.vouchersDatasourceProvider =
        VouchersDatasource_Factory.create(apiServiceProvider, provideSystemUtilProvider);
    this.hSVoucherRepositoryProvider =
        HSVoucherRepository_Factory.create(vouchersDatasourceProvider);
    this.provideVoucherRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVoucherRepositoryFactory.create(
                builder.applicationModule, hSVoucherRepositoryProvider));
    this.provideOrderRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideOrderRepositoryFactory.create(
                builder.applicationModule, orderRepositoryProvider));
    // The hub bundle uses the voucher and order wrappers assigned just above.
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
    // The uncached list items view model and the live stock repository wrapper come before the
    // availability bundle, which takes both.
    this.storeListItemsViewModelProvider =
        StoreListItemsViewModel_Factory.create(providesResourcesProvider);
    this.liveStoreStockRepositoryProvider =
        LiveStoreStockRepository_Factory.create(dataCoreProvider, apiServiceProvider);
    this.provideLiveStoreStockRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLiveStoreStockRepositoryFactory.create(
                builder.applicationModule, liveStoreStockRepositoryProvider));
    // The store availability bundle takes fourteen providers and is assigned after all of them.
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
    // The ExoPlayer manager provider precedes the brand story bundle, its only consumer.
    this.defaultExoPlayerManagerProvider =
        DefaultExoPlayerManager_Factory.create(
            provideApplicationContextProvider, provideVideoCacheProvider);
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
    // Each advanced extension is preceded by its uncached bundle. The cached extension wraps that
    // bundle, so the extension instance is created once.
    this.dependenciesProvider30 =
        AddProductToCartAdvancedExtension_Dependencies_Factory.create(
            productRepositoryProvider,
            factoryProvider6,
            productConfiguratorFactoryProvider,
            provideStoreConfigurationProvider,
            provideMainThreadSchedulerProvider);
    this.addProductToCartAdvancedExtensionProvider =
        DoubleCheck.provider(
            AddProductToCartAdvancedExtension_Factory.create(dependenciesProvider30));
    this.dependenciesProvider31 =
        FavoritesAdvancedExtension_Dependencies_Factory.create(
            productRepositoryProvider,
            defaultUserWishListDataControllerProvider,
            provideMainThreadSchedulerProvider);
    this.favoritesAdvancedExtensionProvider =
        DoubleCheck.provider(FavoritesAdvancedExtension_Factory.create(dependenciesProvider31));
    this.dependenciesProvider32 =
        LocalStorageAdvancedExtension_Dependencies_Factory.create(
            providePreferencesProvider, accountManagerProvider);
    this.localStorageAdvancedExtensionProvider =
        DoubleCheck.provider(
            LocalStorageAdvancedExtension_Factory.create(dependenciesProvider32));
  }


  // Every public inject method passes its argument to a private helper and discards the helper's
  // return value. Overloads are chosen by the argument's static type. For example, a
  // NotifyMePopoverView held in a PopoverView variable would reach inject(PopoverView) and skip
  // the notifications controller that injectNotifyMePopoverView sets.
  @Override
  public void inject(final HierarchyListener hierarchyListener) {
    injectHierarchyListener(hierarchyListener);
  }

  // Sets the application's members. Because it uses cached singletons, it can be called more than
  // once without creating new controllers, apart from the inline CategoryRepository.
  @Override
  public void inject(final SolletixApplication solletixApplication) {
    injectSolletixApplication(solletixApplication);
  }

  // Sets the activity's members, including the view model Provider, so the activity can build view
  // models after this call returns.
  @Override
  public void inject(final MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  // Fills only configuration and resources on an existing ProductInfoViewModel.
  @Override
  public void inject(final ProductInfoViewModel productInfoViewModel) {
    injectProductInfoViewModel(productInfoViewModel);
  }

  @Override
  public void inject(
      final FullscreenGalleryActivityViewModel fullscreenGalleryActivityViewModel) {
    injectFullscreenGalleryActivityViewModel(fullscreenGalleryActivityViewModel);
  }

  // Gives the fragment a ProductDetailViewModel Provider along with the theme and a tracker.
  @Override
  public void inject(final ProductDetailFragment productDetailFragment) {
    injectProductDetailFragment(productDetailFragment);
  }

  @Override
  public void inject(final CatalogBrowseFragment catalogBrowseFragment) {
    injectCatalogBrowseFragment(catalogBrowseFragment);
  }

  @Override
  public void inject(final ContentExtensionFragment contentExtensionFragment) {
    injectContentExtensionFragment(contentExtensionFragment);
  }

  @Override
  public void inject(final FilterableProductListFragment filterableProductListFragment) {
    injectFilterableProductListFragment(filterableProductListFragment);
  }

  @Override
  public void inject(final SortingAndFilterListFragment sortingAndFilterListFragment) {
    injectSortingAndFilterListFragment(sortingAndFilterListFragment);
  }

  @Override
  public void inject(final OnboardingContainerFragment onboardingContainerFragment) {
    injectOnboardingContainerFragment(onboardingContainerFragment);
  }

  @Override
  public void inject(final OnboardingLoyaltyFragment onboardingLoyaltyFragment) {
    injectOnboardingLoyaltyFragment(onboardingLoyaltyFragment);
  }

  @Override
  public void inject(final ShopContainerFragment shopContainerFragment) {
    injectShopContainerFragment(shopContainerFragment);
  }

  @Override
  public void inject(final AccountContainerFragment accountContainerFragment) {
    injectAccountContainerFragment(accountContainerFragment);
  }

  @Override
  public void inject(final LookbookContainerFragment lookbookContainerFragment) {
    injectLookbookContainerFragment(lookbookContainerFragment);
  }

  @Override
  public void inject(final AccountsMainFragment accountsMainFragment) {
    injectAccountsMainFragment(accountsMainFragment);
  }

  @Override
  public void inject(final SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(final ProductListFragment productListFragment) {
    injectProductListFragment(productListFragment);
  }

  @Override
  public void inject(final FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  // The cart fragment injection builds a large object tree inline on each call.
  @Override
  public void inject(final CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(final ContentFragment contentFragment) {
    injectContentFragment(contentFragment);
  }

  @Override
  public void inject(final CheckoutContainerFragment checkoutContainerFragment) {
    injectCheckoutContainerFragment(checkoutContainerFragment);
  }

  @Override
  public void inject(final CheckoutLoadingFragment checkoutLoadingFragment) {
    injectCheckoutLoadingFragment(checkoutLoadingFragment);
  }

  @Override
  public void inject(final CheckoutAddressesFragment checkoutAddressesFragment) {
    injectCheckoutAddressesFragment(checkoutAddressesFragment);
  }

  @Override
  public void inject(final CheckoutOverviewFragment checkoutOverviewFragment) {
    injectCheckoutOverviewFragment(checkoutOverviewFragment);
  }

  @Override
  public void inject(final CheckoutSelectMethodFragment checkoutSelectMethodFragment) {
    injectCheckoutSelectMethodFragment(checkoutSelectMethodFragment);
  }

  // Overload for the product cart item view; it sets theming engine and resources.
  @Override
  public void inject(final ProductCartItemView cartItemView) {
    injectProductCartItemView(cartItemView);
  }

  @Override
  public void inject(final CartTotalsView cartTotalsView) {
    injectCartTotalsView(cartTotalsView);
  }

  @Override
  public void inject(final ProductDetailItemView productDetailItemView) {
    injectProductDetailItemView(productDetailItemView);
  }

  @Override
  public void inject(final ProductItemView productItemView) {
    injectProductItemView(productItemView);
  }

  @Override
  public void inject(final ProductInfoView productInfoView) {
    injectProductInfoView(productInfoView);
  }

  @Override
  public void inject(final GalleryViewPager galleryViewPager) {
    injectGalleryViewPager(galleryViewPager);
  }

  @Override
  public void inject(final TextToolbar textToolbar) {
    injectTextToolbar(textToolbar);
  }

  @Override
  public void inject(
      final ProductDescriptionGlanceItemViewable productDescriptionGlanceItemViewable) {
    injectProductDescriptionGlanceItemViewable(productDescriptionGlanceItemViewable);
  }

  @Override
  public void inject(final ConfigurableItemOptionView optionView) {
    injectConfigurableItemOptionView(optionView);
  }

  @Override
  public void inject(
      final ProductConfigurationButtonView productConfigurationButtonView) {
    injectProductConfigurationButtonView(productConfigurationButtonView);
  }

  // Sets a cart coordinator obtained from the module, plus resources, configuration and theme.
  @Override
  public void inject(final CartButton cartButton) {
    injectCartButton(cartButton);
  }

  @Override
  public void inject(final TextViewWithImages textViewWithImages) {
    injectTextViewWithImages(textViewWithImages);
  }

  @Override
  public void inject(final Spinner spinner) {
    injectSpinner(spinner);
  }

  @Override
  public void inject(final DateInputText dateInputText) {
    injectDateInputText(dateInputText);
  }

  @Override
  public void inject(final LoyaltyPromoBannerView view) {
    injectLoyaltyPromoBannerView(view);
  }

  @Override
  public void inject(final Toolbar toolbar) {
    injectToolbar(toolbar);
  }

  @Override
  public void inject(final CartQuantityDialogFragment cartQuantityDialogFragment) {
    injectCartQuantityDialogFragment(cartQuantityDialogFragment);
  }

  @Override
  public void inject(final ContentPagesTocFragment contentPagesTocFragment) {
    injectContentPagesTocFragment(contentPagesTocFragment);
  }

  @Override
  public void inject(final WebCheckoutFragment webCheckoutFragment) {
    injectWebCheckoutFragment(webCheckoutFragment);
  }

  @Override
  public void inject(final CheckoutCompletionFragment checkoutCompletionFragment) {
    injectCheckoutCompletionFragment(checkoutCompletionFragment);
  }

  @Override
  public void inject(final InAppBrowserFragment inAppBrowserFragment) {
    injectInAppBrowserFragment(inAppBrowserFragment);
  }

  @Override
  public void inject(final ConfirmationDialogFragment confirmationDialogFragment) {
    injectConfirmationDialogFragment(confirmationDialogFragment);
  }

  @Override
  public void inject(final HomeWallFragment homeWallFragment) {
    injectHomeWallFragment(homeWallFragment);
  }

  @Override
  public void inject(final LookbooksFragment lookbooksFragment) {
    injectLookbooksFragment(lookbooksFragment);
  }

  @Override
  public void inject(final LookbookFragment lookbookFragment) {
    injectLookbookFragment(lookbookFragment);
  }

  @Override
  public void inject(final LookDetailFragment lookDetailFragment) {
    injectLookDetailFragment(lookDetailFragment);
  }

  // Search, overlay and barcode fragments each receive a view model Provider rather than a view
  // model.
  @Override
  public void inject(final SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(final FullscreenOverlayFragment fragment) {
    injectFullscreenOverlayFragment(fragment);
  }

  @Override
  public void inject(final BarcodeScannerFragment fragment) {
    injectBarcodeScannerFragment(fragment);
  }

  @Override
  public void inject(final AccountCreationFragment accountCreationFragment) {
    injectAccountCreationFragment(accountCreationFragment);
  }

  @Override
  public void inject(final PricePairView pricePairView) {
    injectPricePairView(pricePairView);
  }

  @Override
  public void inject(final AccountLoginFragment accountLoginFragment) {
    injectAccountLoginFragment(accountLoginFragment);
  }

  @Override
  public void inject(
      final AccountPasswordRecoveryFragment accountPasswordRecoveryFragment) {
    injectAccountPasswordRecoveryFragment(accountPasswordRecoveryFragment);
  }

  @Override
  public void inject(
      final AccountActivationFragment accountActivationFragment) {
    injectAccountActivationFragment(accountActivationFragment);
  }

  @Override
  public void inject(
      final AccountEditFragment accountEditFragment) {
    injectAccountEditFragment(accountEditFragment);
  }

  @Override
  public void inject(
      final AccountWebComponentFragment accountWebComponentFragment) {
    injectAccountWebComponentFragment(accountWebComponentFragment);
  }

  // Sets only the theming engine on an existing ComponentFragment.Dependencies object.
  @Override
  public void inject(final ComponentFragment.Dependencies dependencies) {
    injectDependencies(dependencies);
  }

  @Override
  public void inject(final OverlayPresentationController.Transition transition) {
    injectTransition(transition);
  }

  @Override
  public void inject(final AccountsMainHeaderView accountsMainHeaderView) {
    injectAccountsMainHeaderView(accountsMainHeaderView);
  }

  @Override
  public void inject(
      final SolletixFirebaseMessagingService solletixFirebaseMessagingService) {
    injectSolletixFirebaseMessagingService(solletixFirebaseMessagingService);
  }

  @Override
  public void inject(final SpinnerItem spinnerItem) {
    injectSpinnerItem(spinnerItem);
  }

  @Override
  public void inject(final LoyaltyInfoView loyaltyInfoView) {
    injectLoyaltyInfoView(loyaltyInfoView);
  }

  @Override
  public void inject(
      final CheckoutPickupPointsFragment checkoutPickupPointsFragment) {
    injectCheckoutPickupPointsFragment(checkoutPickupPointsFragment);
  }

  @Override
  public void inject(final PickUpPointItemView pickUpPointItemView) {
    injectPickUpPointItemView(pickUpPointItemView);
  }

  @Override
  public void inject(final PickUpPointSelectionView pickUpPointSelectionView) {
    injectPickUpPointSelectionView(pickUpPointSelectionView);
  }

  @Override
  public void inject(final PickUpPointItemViewModel pickUpPointItemViewModel) {
    injectPickUpPointItemViewModel(pickUpPointItemViewModel);
  }

  @Override
  public void inject(final OpeningTimesListView openingTimesListView) {
    injectOpeningTimesListView(openingTimesListView);
  }

  @Override
  public void inject(
      final CatalogBrowseNavigationRequest catalogBrowseNavigationRequest) {
    injectCatalogBrowseNavigationRequest(catalogBrowseNavigationRequest);
  }

  @Override
  public void inject(
      final ProductDetailNavigationRequest productDetailNavigationRequest) {
    injectProductDetailNavigationRequest(productDetailNavigationRequest);
  }

  @Override
  public void inject(
      final LookbookNavigationRequest lookbookNavigationRequest) {
    injectLookbookNavigationRequest(lookbookNavigationRequest);
  }

  @Override
  public void inject(final StorefrontPickerFragment storefrontPickerFragment) {
    injectStorefrontPickerFragment(storefrontPickerFragment);
  }

  @Override
  public void inject(final StorefrontItemView storefrontItemView) {
    injectStorefrontItemView(storefrontItemView);
  }

  @Override
  public void inject(final SortingSelectionView sortingSelectionView) {
    injectSortingSelectionView(sortingSelectionView);
  }

  @Override
  public void inject(final HorizontalProductListView horizontalProductListView) {
    injectHorizontalProductListView(horizontalProductListView);
  }

  @Override
  public void inject(
      final ProductListFragmentViewModel productListFragmentViewModel) {
    injectProductListFragmentViewModel(productListFragmentViewModel);
  }

  @Override
  public void inject(final ProductLoadingErrorView productLoadingErrorView) {
    injectProductLoadingErrorView(productLoadingErrorView);
  }

  @Override
  public void inject(final AvatarView avatarView) {
    injectAvatarView(avatarView);
  }

  @Override
  public void inject(
      final CartPromotionPopoverFragment cartPromotionPopoverFragment) {
    injectCartPromotionPopoverFragment(cartPromotionPopoverFragment);
  }

  @Override
  public void inject(
      final ContentItemContainerFragment contentItemContainerFragment) {
    injectContentItemContainerFragment(contentItemContainerFragment);
  }

  @Override
  public void inject(final PopoverView popoverView) {
    injectPopoverView(popoverView);
  }

  // Because this overload runs the PopoverView injector too, a NotifyMePopoverView gets the base
  // popover members as well as its own.
  @Override
  public void inject(final NotifyMePopoverView popoverView) {
    injectNotifyMePopoverView(popoverView);
  }

  @Override
  public void inject(final CartPromotionsDrawerView cartPromotionsDrawerView) {
    injectCartPromotionsDrawerView(cartPromotionsDrawerView);
  }

  @Override
  public void inject(final HomeWallProductListTileView homeWallProductListTileView) {
    injectHomeWallProductListTileView(homeWallProductListTileView);
  }

  @Override
  public void inject(final AutoResizeTextView autoSizeTextView) {
    injectAutoResizeTextView(autoSizeTextView);
  }

  @Override
  public void inject(final ProductAnnotationLayout productAnnotationLayout) {
    injectProductAnnotationLayout(productAnnotationLayout);
  }

  @Override
  public void inject(final AnalyticsEventUploadWork analyticsEventUploadWork) {
    injectAnalyticsEventUploadWork(analyticsEventUploadWork);
  }

  @Override
  public void inject(
      final CategoryRecommendationsListView categoryRecommendationsListView) {
    injectCategoryRecommendationsListView(categoryRecommendationsListView);
  }

  @Override
  public void inject(final PersonalRecommendations personalRecommendations) {
    injectPersonalRecommendations(personalRecommendations);
  }

  @Override
  public void inject(
      final CatalogBrowsePageViewModel catalogBrowsePageViewModel) {
    injectCatalogBrowsePageViewModel(catalogBrowsePageViewModel);
  }

  @Override
  public void inject(
      final StoreLocatorOverviewFragment storeLocatorOverviewFragment) {
    injectStoreLocatorOverviewFragment(storeLocatorOverviewFragment);
  }

  @Override
  public void inject(final StoreListItemViewModel storeItemViewModel) {
    injectStoreListItemViewModel(storeItemViewModel);
  }

  @Override
  public void inject(
      final StoreLocatorDetailFragment storeLocatorDetailFragment) {
    injectStoreLocatorDetailFragment(storeLocatorDetailFragment);
  }

  @Override
  public void inject(final StoreListItemsViewModel storeListItemsViewModel) {
    injectStoreListItemsViewModel(storeListItemsViewModel);
  }


  @Override
  public void inject(OrderHistoryOverviewFragment orderHistoryOverviewFragment) {
    injectOrderHistoryOverviewFragment(orderHistoryOverviewFragment);
  }

  @Override
  public void inject(OrderHistoryDetailFragment orderHistoryDetailFragment) {
    injectOrderHistoryDetailFragment(orderHistoryDetailFragment);
  }

  @Override
  public void inject(FilterButton filterButton) {
    injectFilterButton(filterButton);
  }

  // Like the notify-me popover, this overload fills the PopoverView members first and then the
  // bonus product members.
  @Override
  public void inject(BonusProductPopoverView bonusProductPopoverView) {
    injectBonusProductPopoverView(bonusProductPopoverView);
  }

  // Sets resources on a server-side validation error object, so that object can use resources
  // after injection.
  @Override
  public void inject(ValidationError.ServerSideValidationError serverSideValidationError) {
    injectServerSideValidationError(serverSideValidationError);
  }

  @Override
  public void inject(LookbookVideoNavigationRequest lookbookVideoNavigationRequest) {
    injectLookbookVideoNavigationRequest(lookbookVideoNavigationRequest);
  }

  @Override
  public void inject(LookbookVideoView lookbookVideoView) {
    injectLookbookVideoView(lookbookVideoView);
  }

  @Override
  public void inject(LookbookVideoFragment lookbookVideoFragment) {
    injectLookbookVideoFragment(lookbookVideoFragment);
  }

  @Override
  public void inject(LookbookVideoProductItemView lookbookVideoProductItemView) {
    injectLookbookVideoProductItemView(lookbookVideoProductItemView);
  }

  @Override
  public void inject(StoreHubFragment storeHubFragment) {
    injectStoreHubFragment(storeHubFragment);
  }

  @Override
  public void inject(StoreHubQrCodeFragment storeHubQrCodeFragment) {
    injectStoreHubQrCodeFragment(storeHubQrCodeFragment);
  }

  @Override
  public void inject(VideoActionsView videoActionsView) {
    injectVideoActionsView(videoActionsView);
  }

  @Override
  public void inject(LookbookNavigationRequestDelegate lookbookNavigationRequestDelegate) {
    injectLookbookNavigationRequestDelegate(lookbookNavigationRequestDelegate);
  }

  @Override
  public void inject(StoreLocatorSwitchNavigationView storeLocatorSwitchNavigationView) {
    injectStoreLocatorSwitchNavigationView(storeLocatorSwitchNavigationView);
  }

  @Override
  public void inject(MultiTagSelector multiTagSelector) {
    injectMultiTagSelector(multiTagSelector);
  }

  @Override
  public void inject(BackButton backButton) {
    injectBackButton(backButton);
  }

  @Override
  public void inject(CloseButton closeButton) {
    injectCloseButton(closeButton);
  }

  @Override
  public void inject(StoreAvailabilityFragment storeAvailabilityFragment) {
    injectStoreAvailabilityFragment(storeAvailabilityFragment);
  }

  @Override
  public void inject(OnboardingAccountFragment onboardingAccountFragment) {
    injectOnboardingAccountFragment(onboardingAccountFragment);
  }

  @Override
  public void inject(BrandStoryFragment brandStoryFragment) {
    injectBrandStoryFragment(brandStoryFragment);
  }

  @Override
  public void inject(BrandStoryPageView brandStoryPageView) {
    injectBrandStoryPageView(brandStoryPageView);
  }

  @Override
  public void inject(OnboardingPushNotificationsFragment onboardingPushNotificationsFragment) {
    injectOnboardingPushNotificationsFragment(onboardingPushNotificationsFragment);
  }

  @Override
  public void inject(CategoryNavigationTreeListItemView categoryNavigationTreeListItemView) {
    injectCategoryNavigationTreeListItemView(categoryNavigationTreeListItemView);
  }

  @Override
  public void inject(CartTotalsApproachingPromotionViewModel cartTotalsApproachingPromotionViewModel) {
    injectCartTotalsApproachingPromotionViewModel(cartTotalsApproachingPromotionViewModel);
  }

  // Each call gives the interface a new WebViewAdvancedExtensionController built around the three
  // cached extensions.
  @Override
  public void inject(WebViewJavascriptInterface webViewJavascriptInterface) {
    injectWebViewJavascriptInterface(webViewJavascriptInterface);
  }

  @Override
  public void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar) {
    injectBottomCategoryNavigationBar(bottomCategoryNavigationBar);
  }

// Generated component that injects members into views, fragments, view models and other objects.

  @Override
  public void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder) {}

  // These overloads have empty bodies. Calling one sets no member and leaves the argument
  // unchanged.
  @Override
  public void inject(MiddlewareAnalytics middlewareAnalytics) {}

  @Override
  public void inject(CheckoutCompletionPreferences checkoutCompletionPreferences) {}

  @Override
  public void inject(OverlayPresentationController overlayPresentationController) {}

  @Override
  public void inject(CategoryProductSelection categoryProductSelection) {}

  @Override
  public void inject(CategoryRecommendationsListViewModel categoryRecommendationsListViewModel) {}

  @Override
  public void inject(PricePairViewModel pricePairViewModel) {}

  @Override
  public void inject(ProductDetailViewModel productDetailViewModel) {}

  @Override
  public void inject(ProductItemViewModel productItemViewModel) {}

  @Override
  public void inject(ProductListViewModel productListViewModel) {}

  @Override
  public void inject(BuyProductView buyProductView) {}

  @Override
  public void inject(ProductCardItemView productCardItemView) {}

  // Sets the cached theming engine as the listener's engine.
  private HierarchyListener injectHierarchyListener(HierarchyListener instance) {
    HierarchyListener_MembersInjector.injectEngine(
        instance, themingEngineProvider.get());
    return instance;
  }

  // Sets nine members on the application. The category repository is built here with new, together
  // with its own CategoriesParser, instead of coming from categoryRepositoryProvider.
  // Preconditions.checkNotNull throws NullPointerException with the shown message if the module
  // returns null for the scheduler or crash reporter.
  private SolletixApplication injectSolletixApplication(SolletixApplication instance) {
    SolletixApplication_MembersInjector.injectMenuController(
        instance, catalogMenuControllerProvider.get());
    SolletixApplication_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    SolletixApplication_MembersInjector.injectCategoryRepository(
        instance,
        new CategoryRepository(
            apiServiceProvider.get(),
            dataCoreProvider.get(),
            new CategoriesParser(dataCoreProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            providePerformanceTrackerProvider.get()));
    SolletixApplication_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    SolletixApplication_MembersInjector.injectStorefrontApiController(
        instance, storefrontApiControllerProvider.get());
    SolletixApplication_MembersInjector.injectDeveloperPreferences(
        instance, provideDeveloperPreferencesProvider.get());
    SolletixApplication_MembersInjector.injectTopLevelNavigationManager(
        instance, topLevelNavigationManagerProvider.get());
    SolletixApplication_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixApplication_MembersInjector.injectScreenTracker(
        instance, provideScreenTrackerProvider.get());
    return instance;
  }

  // The activity receives mainActivityViewModelProvider itself, while the theme, resources and
  // notifications controller are fetched now. The tracker comes from a direct module call with the
  // cached Analytics; a null result throws NullPointerException.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectViewModelProvider(instance, mainActivityViewModelProvider);
    MainActivity_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    MainActivity_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    MainActivity_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    MainActivity_MembersInjector.injectNotificationsApiController(
        instance, provideNotificationsApiControllerProvider.get());
    return instance;
  }

  // Fills two members of a ProductInfoViewModel already created elsewhere, both from cached
  // providers.
  private ProductInfoViewModel injectProductInfoViewModel(ProductInfoViewModel instance) {
    ProductInfoViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductInfoViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Builds a new GalleryViewModel.Factory from the uncached gallery item factory provider and the
  // cached storefront controller. It does not use factoryProvider9, so each injection gets its own
  // factory object.
  private FullscreenGalleryActivityViewModel injectFullscreenGalleryActivityViewModel(
      FullscreenGalleryActivityViewModel instance) {
    FullscreenGalleryActivityViewModel_MembersInjector.injectGalleryViewModelFactory(
        instance,
        new GalleryViewModel.Factory(
            factoryProvider8, storefrontApiControllerProvider.get()));
    FullscreenGalleryActivityViewModel_MembersInjector.injectProductRepository(
        instance, productRepositoryProvider.get());
    FullscreenGalleryActivityViewModel_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    FullscreenGalleryActivityViewModel_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // The fragment gets the uncached productDetailViewModelProvider, the cached theme and a tracker
  // from the module.
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectViewModelProvider(instance, productDetailViewModelProvider);
    ProductDetailFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    ProductDetailFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // The fragment gets the catalog browse Dependencies Provider, so it builds its bundle itself,
  // plus the theming engine and preferences.
  private CatalogBrowseFragment injectCatalogBrowseFragment(CatalogBrowseFragment instance) {
    CatalogBrowseFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider2);
    CatalogBrowseFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    CatalogBrowseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  // Builds a ContentExtensionViewModel.Factory inline with nine inputs. Two separate
  // CssThemingSubject.Factory objects are created here, one inside the view model factory and one
  // for injectCssFactory, both from the same cached theme. A new LottieManager is also built on
  // each call.
  private ContentExtensionFragment injectContentExtensionFragment(
      ContentExtensionFragment instance) {
    ContentExtensionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentExtensionViewModel.Factory(
            provideApplicationContextProvider.get(),
            providesResourcesProvider.get(),
            apiServiceProvider.get(),
            new CssThemingSubject.Factory(provideStoreThemeProvider.get()),
            themingEngineProvider.get(),
            provideExtensionProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")));
    ContentExtensionFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    ContentExtensionFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ContentExtensionFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ContentExtensionFragment_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ContentExtensionFragment_MembersInjector.injectCssFactory(
        instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    ContentExtensionFragment_MembersInjector.injectLottieManager(
        instance,
        new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    return instance;
  }

  // Sets configuration and the uncached filterable list view model Provider.
  private FilterableProductListFragment injectFilterableProductListFragment(
      FilterableProductListFragment instance) {
    FilterableProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    FilterableProductListFragment_MembersInjector.injectViewModelProvider(
        instance, filterableProductListViewModelProvider);
    return instance;
  }

  // The scheduler and tracker both come from direct module calls, each checked for null.
  private SortingAndFilterListFragment injectSortingAndFilterListFragment(
      SortingAndFilterListFragment instance) {
    SortingAndFilterListFragment_MembersInjector.injectViewModelProvider(
        instance, sortingAndFilterListViewModelProvider);
    SortingAndFilterListFragment_MembersInjector.injectMainThreadScheduler(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SortingAndFilterListFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Builds a new OnboardingContainerViewModel.Factory whose OnboardingController is created here
  // with new from five cached inputs, not through onboardingControllerProvider.
  private OnboardingContainerFragment injectOnboardingContainerFragment(
      OnboardingContainerFragment instance) {
    OnboardingContainerFragment_MembersInjector.injectViewModelFactory(
        instance,
        new OnboardingContainerViewModel.Factory(
            providesResourcesProvider.get(),
            providePreferencesProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            new OnboardingController(
                provideApplicationContextProvider.get(),
                providePreferencesProvider.get(),
                provideStoreConfigurationProvider.get(),
                accountManagerProvider.get(),
                provideNotificationsApiControllerProvider.get())));
    return instance;
  }

  // Sets tracker and preferences and passes the uncached loyalty view model Provider.
  private OnboardingLoyaltyFragment injectOnboardingLoyaltyFragment(
      OnboardingLoyaltyFragment instance) {
    OnboardingLoyaltyFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    OnboardingLoyaltyFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    OnboardingLoyaltyFragment_MembersInjector.injectViewModelProvider(
        instance, onboardingLoyaltyViewModelProvider);
    return instance;
  }

/**
 * Private methods that inject dependencies into fragments and views, using the providers declared
 * in the class.
 */

  private ShopContainerFragment injectShopContainerFragment(
      ShopContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    ShopContainerFragment_MembersInjector
            .injectProductRepository(instance, productRepositoryProvider.get());
    ShopContainerFragment_MembersInjector
            .injectCategoryRepository(instance, new CategoryRepository(
                    apiServiceProvider.get(),
                    dataCoreProvider.get(),
                    new CategoriesParser(dataCoreProvider.get()),
                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    providePerformanceTrackerProvider.get()));
    ShopContainerFragment_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // After the shared container members, builds a new AccountContainerViewModel.Factory from the
  // account manager, configuration, cached application state and three direct module calls.
  private AccountContainerFragment injectAccountContainerFragment(
      AccountContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    AccountContainerFragment_MembersInjector.injectVmFactory(instance, new AccountContainerViewModel.Factory(
                    accountManagerProvider.get(),
                    provideStoreConfigurationProvider.get(),
                    provideApplicationStateProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                            "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Five members, with the accounts main view model passed as a Provider.
  private AccountsMainFragment injectAccountsMainFragment(AccountsMainFragment instance) {
    AccountsMainFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    AccountsMainFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    AccountsMainFragment_MembersInjector.injectViewModelProvider(instance, accountsMainViewModelProvider);
    AccountsMainFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    AccountsMainFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  // After the shared container members, the fragment gets a new LookbookRepository, built from
  // cached DataCore and ApiService plus the module's scheduler and crash reporter.
  private LookbookContainerFragment injectLookbookContainerFragment(
      LookbookContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    LookbookContainerFragment_MembersInjector
            .injectLookbookRepository(instance, new LookbookRepository(
            dataCoreProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Builds a new SettingsViewModel.Dependencies on each call. The analytics tracker is requested
  // from the module twice in this helper, once for the bundle and once for the fragment.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector
            .injectViewModelDependencies(instance, new SettingsViewModel.Dependencies(
                    providesResourcesProvider.get(),
                    provideNotificationsApiControllerProvider.get(),
                    storefrontApiControllerProvider.get(),
                    providePreferencesProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    provideStoreConfigurationProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                            "Cannot return null from a non-@Nullable @Provides method")));
    SettingsFragment_MembersInjector
            .injectThemingEngine(instance, themingEngineProvider.get());
    SettingsFragment_MembersInjector
            .injectAnalyticsTracker(instance,
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Passes the uncached product list fragment view model Provider together with configuration.
  private ProductListFragment injectProductListFragment(
      ProductListFragment instance) {
    ProductListFragment_MembersInjector
            .injectViewModelProvider(instance, productListFragmentViewModelProvider);
    ProductListFragment_MembersInjector
            .injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // Builds a new FavoritesViewModel.Factory that uses the concrete default wish list controller,
  // not the module-wrapped one.
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    FavoritesFragment_MembersInjector.injectVmFactory(instance, new FavoritesViewModel.Factory(
                    providesResourcesProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    defaultUserWishListDataControllerProvider.get(),
                    topLevelNavigationManagerProvider.get()));
    FavoritesFragment_MembersInjector
            .injectAnalyticsTracker(instance,
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Builds the whole cart view model factory tree inline. provideDefaultCartCoordinator is called
  // twice with the same cached CartCoordinator.Factory, and provideMainThreadScheduler five times;
  // whether those calls return shared objects is up to the module. New LastSelectedSizeStorage,
  // CartTotalsViewModel and nested factories are created on every call.
  private CartFragment injectCartFragment(CartFragment instance) {
    CartFragment_MembersInjector.injectCartFactory(instance, new CartViewModel.Factory(
                    providesResourcesProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    new ProductCartItemViewModel.Factory(
                            providesResourcesProvider.get(),
                            new ProductInfoViewModel.Factory(
                                    new PricePairViewModel.Factory(providesResourcesProvider.get(), provideStoreConfigurationProvider.get()),
                                    new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())
                            ),
                            imageServiceProvider.get()
                    ),
                    new CartTotalsViewModel(
                            provideStoreConfigurationProvider.get(),
                            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            Preconditions.checkNotNull(applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()),
                                    "Cannot return null from a non-@Nullable @Provides method")
                    ),
                    new CartPromotionsDrawerViewModel.Factory(
                            apiServiceProvider.get(),
                            accountManagerProvider.get(),
                            new CartPromotionsDrawerItemViewModel.Factory(
                                    providesResourcesProvider.get(),
                                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                                            "Cannot return null from a non-@Nullable @Provides method"),
                                    imageServiceProvider.get()
                            ),
                            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                                    "Cannot return null from a non-@Nullable @Provides method"),
                            provideSystemUtilProvider.get(),
                            storefrontApiControllerProvider.get(),
                            provideStoreConfigurationProvider.get(),
                            providesResourcesProvider.get()
                    ),
                    new ConfigurationSheetPageViewModel.Factory(
                            factoryProvider22,
                            providesResourcesProvider.get(),
                            storefrontApiControllerProvider.get(),
                            new LastSelectedSizeStorage(
                                    providePreferencesProvider.get(),
                                    provideStoreConfigurationProvider.get(),
                                    storefrontApiControllerProvider.get(),
                                    Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                                            "Cannot return null from a non-@Nullable @Provides method")
                            )
                    ),
                    provideStoreConfigurationProvider.get(),
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                            "Cannot return null from a non-@Nullable @Provides method"),
                    experimentManagerProvider.get()));
    CartFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    CartFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CartFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    CartFragment_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    CartFragment_MembersInjector.injectMainThread(instance,
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Uses get() on the cached ContentViewModel.Factory provider, so every ContentFragment shares
  // one factory object.
  private ContentFragment injectContentFragment(ContentFragment instance) {
    ContentFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider36.get());
    ContentFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // The container fragment gets the checkout container Dependencies Provider and resources.
  private CheckoutContainerFragment injectCheckoutContainerFragment(CheckoutContainerFragment instance) {
    CheckoutContainerFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider4);
    CheckoutContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private CheckoutLoadingFragment injectCheckoutLoadingFragment(CheckoutLoadingFragment instance) {
    CheckoutLoadingFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Passes the addresses bundle Provider and builds a new FormComponentFragment.Dependencies from
  // resources, theming engine and the module's main thread scheduler.
  private CheckoutAddressesFragment injectCheckoutAddressesFragment(
      CheckoutAddressesFragment instance) {
    CheckoutAddressesFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider5);
    CheckoutAddressesFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    CheckoutAddressesFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")
    ));
    return instance;
  }

  // Same form dependencies pattern as the addresses fragment, plus the overview bundle Provider
  // and a crash reporter.
  private CheckoutOverviewFragment injectCheckoutOverviewFragment(
      CheckoutOverviewFragment instance) {
    CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider8);
    CheckoutOverviewFragment_MembersInjector.injectDependencies(instance, new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")
    ));
    CheckoutOverviewFragment_MembersInjector.injectCrashReporter(instance,
            Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Passes the select-method bundle Provider, the theming engine, a tracker and a new form
  // dependencies object.
  private CheckoutSelectMethodFragment injectCheckoutSelectMethodFragment(
      CheckoutSelectMethodFragment instance) {
    CheckoutSelectMethodFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider9);
    CheckoutSelectMethodFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CheckoutSelectMethodFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    CheckoutSelectMethodFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")
    ));
    return instance;
  }

  private ProductCartItemView injectProductCartItemView(ProductCartItemView instance) {
    ProductCartItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ProductCartItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

/**
 * Generated ApplicationComponent implementation. The private helpers below inject
 * dependencies into views and fragments.
 */

  private CartTotalsView injectCartTotalsView(CartTotalsView instance) {
    CartTotalsView_MembersInjector.injectExtensionManager(
        instance,
        new ExtensionManager<>(provideExtensionProvider.get()));
    CartTotalsView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    CartTotalsView_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // A new LottieManager is built on each injection from the cached context and resources.
  private ProductDetailItemView injectProductDetailItemView(ProductDetailItemView instance) {
    ProductDetailItemView_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ProductDetailItemView_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ProductDetailItemView_MembersInjector.injectLottieManager(
        instance,
        new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    ProductDetailItemView_MembersInjector.injectPerformanceTracker(
        instance, providePerformanceTrackerProvider.get());
    return instance;
  }

  // All five members come from cached providers, so every ProductItemView shares them.
  private ProductItemView injectProductItemView(ProductItemView instance) {
    ProductItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ProductItemView_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ProductItemView_MembersInjector.injectStorefrontApiController(
        instance, storefrontApiControllerProvider.get());
    ProductItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    ProductItemView_MembersInjector.injectPerformanceTracker(
        instance, providePerformanceTrackerProvider.get());
    return instance;
  }

  // Like CartTotalsView, this view gets a new ExtensionManager built around the cached extension
  // provider.
  private ProductInfoView injectProductInfoView(ProductInfoView instance) {
    ProductInfoView_MembersInjector.injectExtensionManager(
        instance,
        new ExtensionManager<>(provideExtensionProvider.get()));
    return instance;
  }

  // The crash reporter is taken straight from the module and checked for null.
  private GalleryViewPager injectGalleryViewPager(GalleryViewPager instance) {
    GalleryViewPager_MembersInjector.injectCrashReporter(
        instance, Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private TextToolbar injectTextToolbar(TextToolbar instance) {
    TextToolbar_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    TextToolbar_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // A new CssThemingSubject.Factory is built from the cached theme on each call.
  private ProductDescriptionGlanceItemViewable injectProductDescriptionGlanceItemViewable(
      ProductDescriptionGlanceItemViewable instance) {
    ProductDescriptionGlanceItemViewable_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductDescriptionGlanceItemViewable_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    ProductDescriptionGlanceItemViewable_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    ProductDescriptionGlanceItemViewable_MembersInjector.injectCssFactory(
        instance,
        new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    return instance;
  }

  // Another ExtensionManager is created inline here, alongside the theming engine, storefront
  // controller and resources.
  private ConfigurableItemOptionView injectConfigurableItemOptionView(
      ConfigurableItemOptionView instance) {
    ConfigurableItemOptionView_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ConfigurableItemOptionView_MembersInjector.injectExtensionManager(
        instance,
        new ExtensionManager<>(provideExtensionProvider.get()));
    ConfigurableItemOptionView_MembersInjector.injectSfApiController(
        instance, storefrontApiControllerProvider.get());
    ConfigurableItemOptionView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private ProductConfigurationButtonView injectProductConfigurationButtonView(
      ProductConfigurationButtonView instance) {
    ProductConfigurationButtonView_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    return instance;
  }

  // The cart coordinator comes from the module using the cached factory. A null result throws
  // NullPointerException with the shown message.
  private CartButton injectCartButton(CartButton instance) {
    CartButton_MembersInjector.injectCartCoordinator(
        instance, Preconditions.checkNotNull(
            applicationModule.provideDefaultCartCoordinator(factoryProvider6.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    CartButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    CartButton_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    CartButton_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private TextViewWithImages injectTextViewWithImages(TextViewWithImages instance) {
    TextViewWithImages_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private Spinner injectSpinner(Spinner instance) {
    Spinner_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private DateInputText injectDateInputText(DateInputText instance) {
    DateInputText_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    DateInputText_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private LoyaltyPromoBannerView injectLoyaltyPromoBannerView(LoyaltyPromoBannerView instance) {
    LoyaltyPromoBannerView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private Toolbar injectToolbar(Toolbar instance) {
    Toolbar_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Builds a new CartQuantityDialogViewModel.Factory from the module's cart coordinator and
  // resources.
  private CartQuantityDialogFragment injectCartQuantityDialogFragment(
      CartQuantityDialogFragment instance) {
    CartQuantityDialogFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CartQuantityDialogViewModel.Factory(
            Preconditions.checkNotNull(
                applicationModule.provideDefaultCartCoordinator(
                    factoryProvider6.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            providesResourcesProvider.get()));
    return instance;
  }

  // Builds a new ContentPagesListViewModel directly, not through
  // contentPagesListViewModelProvider, and wraps it in a new Dependencies object.
  private ContentPagesTocFragment injectContentPagesTocFragment(ContentPagesTocFragment instance) {
    ContentPagesTocFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentPagesTocViewModel.Dependencies(
            new ContentPagesListViewModel(
                contentPagesApiControllerProvider.get(),
                accountManagerProvider.get(),
                providesResourcesProvider.get()),
            provideApplicationContextProvider.get()));
    ContentPagesTocFragment_MembersInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Builds the web checkout tree inline. WebCheckoutInitiator.Factory receives
  // externalWebCheckoutStrategyProvider itself. Two separate CheckoutCompletionPreferences objects
  // are created over the same cached secure preferences, one for the initiator and one for the
  // view model factory.
  private WebCheckoutFragment injectWebCheckoutFragment(WebCheckoutFragment instance) {
    WebCheckoutFragment_MembersInjector.injectViewModelFactory(
        instance,
        new WebCheckoutViewModel.Factory(
            new WebCheckoutInitiator.Factory(
                apiServiceProvider.get(),
                provideStoreConfigurationProvider.get(),
                externalWebCheckoutStrategyProvider,
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                accountManagerProvider.get(),
                new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
                analyticsProvider.get(),
                provideStoreConfigurationProvider.get(),
                new ProductCartItemViewModel.Factory(
                    providesResourcesProvider.get(),
                    new ProductInfoViewModel.Factory(
                        new PricePairViewModel.Factory(
                            providesResourcesProvider.get(),
                            provideStoreConfigurationProvider.get()),
                        new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())),
                    imageServiceProvider.get()),
                sessionManagerProvider.get()),
            factoryProvider6.get(),
            new WebCheckoutToolbarViewModel.Factory(providesResourcesProvider.get()),
            providesResourcesProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            provideStoreConfigurationProvider.get(),
            new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get())));
    WebCheckoutFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    WebCheckoutFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // The package name is taken directly from the module and checked for null. The cached cart
  // coordinator factory and review manager are shared across injections.
  private CheckoutCompletionFragment injectCheckoutCompletionFragment(
      CheckoutCompletionFragment instance) {
    CheckoutCompletionFragment_MembersInjector.injectViewModelFactory(
        instance,
        new CheckoutCompletionViewModel.Factory(
            providesResourcesProvider.get(),
            accountManagerProvider.get(),
            provideStoreConfigurationProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.providesPackageName(),
                "Cannot return null from a non-@Nullable @Provides method"),
            new CheckoutCompletionPreferences(provideSecurePreferencesProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            factoryProvider6.get(),
            inAppReviewManagerProvider.get()));
    return instance;
  }

  // Builds a new InAppBrowserViewModel.Factory and sets four more members, two of them from direct
  // module calls.
  private InAppBrowserFragment injectInAppBrowserFragment(InAppBrowserFragment instance) {
    InAppBrowserFragment_MembersInjector.injectViewModelFactory(
        instance, new InAppBrowserViewModel.Factory(providesResourcesProvider.get()));
    InAppBrowserFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    InAppBrowserFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    InAppBrowserFragment_MembersInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    InAppBrowserFragment_MembersInjector.injectMainThread(
        instance, Preconditions.checkNotNull(
            applicationModule.provideMainThreadScheduler(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Each call creates a new ConfirmationDialogViewModel from resources.
  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    ConfirmationDialogFragment_MembersInjector.injectViewModel(
        instance, new ConfirmationDialogViewModel(providesResourcesProvider.get()));
    return instance;
  }

  // The fragment gets the HomeWallViewModel Provider and the shared video cache.
  private HomeWallFragment injectHomeWallFragment(HomeWallFragment instance) {
    HomeWallFragment_MembersInjector.injectViewModelProvider(instance, homeWallViewModelProvider);
    HomeWallFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    HomeWallFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Builds a new LookbooksViewModel.Factory with its own new LookbookRepository and
  // LookbooksItemViewModel.Factory.
  private LookbooksFragment injectLookbooksFragment(LookbooksFragment instance) {
    LookbooksFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    LookbooksFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbooksViewModel.Factory(
            new LookbookRepository(
                dataCoreProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                apiServiceProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            providesResourcesProvider.get(),
            new LookbooksItemViewModel.Factory(
                provideApplicationContextProvider.get(), imageServiceProvider.get(),
                providesResourcesProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method")));
    LookbooksFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    return instance;
  }


  // The same inline repository pattern as the lookbooks helper, with a new
  // LookItemViewModel.Factory.
  private LookbookFragment injectLookbookFragment(LookbookFragment instance) {
    LookbookFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookbookViewModel.Factory(
            new LookbookRepository(
                dataCoreProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                apiServiceProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            new LookItemViewModel.Factory(
                imageServiceProvider.get(),
                providesResourcesProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            providesResourcesProvider.get()));
    LookbookFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Builds a new LookDetailViewModel.Factory, including a fully inline
  // ProductItemViewModel.Factory that mirrors factoryProvider15's nine inputs.
  private LookDetailFragment injectLookDetailFragment(LookDetailFragment instance) {
    LookDetailFragment_MembersInjector.injectViewModelFactory(
        instance,
        new LookDetailViewModel.Factory(
            new LookbookRepository(
                dataCoreProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"),
                apiServiceProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            productRepositoryProvider.get(),
            new LookDetailItemLookViewModel.Factory(
                imageServiceProvider.get(), providesResourcesProvider.get()),
            new ProductItemViewModel.Factory(
                provideStoreConfigurationProvider.get(),
                imageServiceProvider.get(),
                providesResourcesProvider.get(),
                new ProductInfoViewModel.Factory(
                    new PricePairViewModel.Factory(
                        providesResourcesProvider.get(), provideStoreConfigurationProvider.get()),
                    new ProductCoreInfoViewModel.Factory(provideStoreConfigurationProvider.get())),
                userProductListRepositoryProvider.get(),
                storefrontApiControllerProvider.get(),
                provideApplicationContextProvider.get(),
                Preconditions.checkNotNull(
                    applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"),
                provideUserWishListDataControllerProvider.get()),
            Preconditions.checkNotNull(
                applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"),
            providesResourcesProvider.get(),
            imageServiceProvider.get()));
    LookDetailFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Passes the search view model Provider and four cached or module-derived members.
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectViewModelProvider(instance, searchViewModelProvider);
    SearchFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    SearchFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    SearchFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    SearchFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  // Only the overlay view model Provider is set.
  private FullscreenOverlayFragment injectFullscreenOverlayFragment(
      FullscreenOverlayFragment instance) {
    FullscreenOverlayFragment_MembersInjector.injectViewModelProvider(
        instance, fullscreenOverlayViewModelProvider);
    return instance;
  }

  // Passes the barcode scanner view model Provider and resources.
  private BarcodeScannerFragment injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
    BarcodeScannerFragment_MembersInjector.injectViewModelProvider(
        instance, barcodeScannerViewModelProvider);
    BarcodeScannerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Sets five members: the form dependencies, the creation bundle Provider, crash reporter, cached
  // application state and tracker.
  private AccountCreationFragment injectAccountCreationFragment(AccountCreationFragment instance) {
    AccountCreationFragment_MembersInjector.injectFormComponentFragmentDeps(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    AccountCreationFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider12);
    AccountCreationFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountCreationFragment_MembersInjector.injectAppState(
        instance, provideApplicationStateProvider.get());
    AccountCreationFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // All three members come from cached providers.
  private PricePairView injectPricePairView(PricePairView instance) {
    PricePairView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    PricePairView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PricePairView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // The same pattern as account creation, using the login bundle Provider.
  private AccountLoginFragment injectAccountLoginFragment(AccountLoginFragment instance) {
    AccountLoginFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider13);
    AccountLoginFragment_MembersInjector.injectFormComponentFragmentDependencies(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    AccountLoginFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountLoginFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountLoginFragment_MembersInjector.injectAppState(
        instance, provideApplicationStateProvider.get());
    return instance;
  }

  // Passes the password recovery bundle Provider and builds new form dependencies.
  private AccountPasswordRecoveryFragment injectAccountPasswordRecoveryFragment(
      AccountPasswordRecoveryFragment instance) {
    AccountPasswordRecoveryFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider14);
    AccountPasswordRecoveryFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountPasswordRecoveryFragment_MembersInjector.injectFormComponentDependencies(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Passes the activation bundle Provider and builds new form dependencies.
  private AccountActivationFragment injectAccountActivationFragment(
      AccountActivationFragment instance) {
    AccountActivationFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider15);
    AccountActivationFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountActivationFragment_MembersInjector.injectFormComponentDependencies(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Passes the edit bundle Provider and builds new form dependencies.
  private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
    AccountEditFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider16);
    AccountEditFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountEditFragment_MembersInjector.injectFormComponentDependencies(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Passes the web component view model Provider, configuration and a tracker.
  private AccountWebComponentFragment injectAccountWebComponentFragment(
      AccountWebComponentFragment instance) {
    AccountWebComponentFragment_MembersInjector.injectViewModelProvider(
        instance, accountWebComponentViewModelProvider);
    AccountWebComponentFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    AccountWebComponentFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private ComponentFragment.Dependencies injectDependencies(
      ComponentFragment.Dependencies instance) {
    ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    return instance;
  }

  // Sets the cached store theme on an existing transition object.
  private OverlayPresentationController.Transition injectTransition(
      OverlayPresentationController.Transition instance) {
    OverlayPresentationController_Transition_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  // Resources here come from a new AndroidResources built from context and theme, not from
  // providesResourcesProvider.
  private AccountsMainHeaderView injectAccountsMainHeaderView(
      AccountsMainHeaderView instance) {
    AccountsMainHeaderView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    AccountsMainHeaderView_MembersInjector.injectResources(
        instance,
        new AndroidResources(provideApplicationContextProvider.get(), provideStoreThemeProvider.get()));
    return instance;
  }

  // The middleware analytics is constructed here with new over the cached AnalyticsService,
  // instead of coming from middlewareAnalyticsProvider.
  private SolletixFirebaseMessagingService injectSolletixFirebaseMessagingService(
      SolletixFirebaseMessagingService instance) {
    SolletixFirebaseMessagingService_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixFirebaseMessagingService_MembersInjector.injectNotificationsApiController(
        instance, provideNotificationsApiControllerProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectMiddlewareAnalytics(
        instance,
        new MiddlewareAnalytics(
            analyticsServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // All three members are cached; the engine is the theming engine.
  private SpinnerItem injectSpinnerItem(SpinnerItem instance) {
    SpinnerItem_MembersInjector.injectEngine(instance, themingEngineProvider.get());
    SpinnerItem_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    SpinnerItem_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private LoyaltyInfoView injectLoyaltyInfoView(LoyaltyInfoView instance) {
    LoyaltyInfoView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Passes the pickup points bundle Provider and resources.
  private CheckoutPickupPointsFragment injectCheckoutPickupPointsFragment(
      CheckoutPickupPointsFragment instance) {
    CheckoutPickupPointsFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider17);
    CheckoutPickupPointsFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }


    private PickUpPointItemView injectPickUpPointItemView(PickUpPointItemView instance) {
        PickUpPointItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        PickUpPointItemView_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    private PickUpPointSelectionView injectPickUpPointSelectionView(PickUpPointSelectionView instance) {
        PickUpPointSelectionView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    // Sets both controllers on an existing pickup point item view model from cached providers.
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

    // Builds a new LiveCatalogBrowseSpec.Factory from the cached menu controller and
    // configuration, not from factoryProvider26.
    private CatalogBrowseNavigationRequest injectCatalogBrowseNavigationRequest(CatalogBrowseNavigationRequest instance) {
        CatalogBrowseNavigationRequest_MembersInjector.injectLiveSpecFactory(instance, new LiveCatalogBrowseSpec.Factory(catalogMenuControllerProvider.get(), provideStoreConfigurationProvider.get()));
        return instance;
    }

    // Builds a new DetailedProductDatasourceFactory with the same seven inputs as
    // detailedProductDatasourceFactoryProvider, so each request gets its own datasource factory.
    private ProductDetailNavigationRequest injectProductDetailNavigationRequest(ProductDetailNavigationRequest instance) {
        ProductDetailNavigationRequest_MembersInjector.injectDatasourceFactory(instance, new DetailedProductDatasourceFactory(productSelectionRepositoryProvider.get(), productRepositoryProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"), factoryProvider6.get(), userProductListRepositoryProvider.get(), relatedProductsRepositoryProvider.get(), provideUserWishListDataControllerProvider.get()));
        return instance;
    }

    // Each request gets a new LookbookRepository built the same way as in the lookbook helpers.
    private LookbookNavigationRequest injectLookbookNavigationRequest(LookbookNavigationRequest instance) {
        LookbookNavigationRequest_MembersInjector.injectRepository(instance, new LookbookRepository(dataCoreProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), apiServiceProvider.get(), Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method")));
        return instance;
    }

    // The picker gets six members, all cached except the tracker, which comes from the module.
    private StorefrontPickerFragment injectStorefrontPickerFragment(StorefrontPickerFragment instance) {
        StorefrontPickerFragment_MembersInjector.injectStoreFrontController(instance, storefrontApiControllerProvider.get());
        StorefrontPickerFragment_MembersInjector.injectApiService(instance, apiServiceProvider.get());
        StorefrontPickerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        StorefrontPickerFragment_MembersInjector.injectAndroidPreferences(instance, providePreferencesProvider.get());
        StorefrontPickerFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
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

    // A new ProductCardItemViewModel.Factory is built on each call from the same four inputs as
    // factoryProvider16.
    private HorizontalProductListView injectHorizontalProductListView(HorizontalProductListView instance) {
        HorizontalProductListView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        HorizontalProductListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        HorizontalProductListView_MembersInjector.injectStorefrontApiController(instance, storefrontApiControllerProvider.get());
        HorizontalProductListView_MembersInjector.injectVmFactory(instance, new ProductCardItemViewModel.Factory(providesResourcesProvider.get(), userProductListRepositoryProvider.get(), storefrontApiControllerProvider.get(), themingEngineProvider.get()));
        HorizontalProductListView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    // A new CategoryRecommendationsListViewModel.Factory receives
    // horizontalProductListViewModelProvider, so the view model can request lists on demand.
    private ProductListFragmentViewModel injectProductListFragmentViewModel(ProductListFragmentViewModel instance) {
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

    // Builds nested new factories from resources, the module scheduler and the image service.
    private CartPromotionPopoverFragment injectCartPromotionPopoverFragment(CartPromotionPopoverFragment instance) {
        CartPromotionPopoverFragment_MembersInjector.injectViewModelFactory(instance, new CartPromotionPopoverViewModel.Factory(new CartPromotionsDrawerItemViewModel.Factory(providesResourcesProvider.get(), Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(), "Cannot return null from a non-@Nullable @Provides method"), imageServiceProvider.get())));
        CartPromotionPopoverFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        CartPromotionPopoverFragment_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    // Sets the same two members that the shop, account and lookbook container helpers set first.
    private ContentItemContainerFragment injectContentItemContainerFragment(ContentItemContainerFragment instance) {
        ContentItemContainerFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        ContentItemContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    private PopoverView injectPopoverView(PopoverView instance) {
        PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        PopoverView_MembersInjector.injectAnalyticsTracker(instance, Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    // The PopoverView injector runs before the notify-me injector, so the base members are set
    // first.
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
        AutoResizeTextView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method"));
        return instance;
    }

    private ProductAnnotationLayout injectProductAnnotationLayout(ProductAnnotationLayout instance) {
        ProductAnnotationLayout_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    // The upload worker gets the cached AnalyticsService, the same instance the analytics
    // middleware uses.
    private AnalyticsEventUploadWork injectAnalyticsEventUploadWork(AnalyticsEventUploadWork instance) {
        AnalyticsEventUploadWork_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
        return instance;
    }

    private CategoryRecommendationsListView injectCategoryRecommendationsListView(CategoryRecommendationsListView instance) {
        CategoryRecommendationsListView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        return instance;
    }

    // Visitor manager and configuration are both cached.
    private PersonalRecommendations injectPersonalRecommendations(PersonalRecommendations instance) {
        PersonalRecommendations_MembersInjector.injectVisitorManager(instance, visitorManagerProvider.get());
        PersonalRecommendations_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    private CatalogBrowsePageViewModel injectCatalogBrowsePageViewModel(CatalogBrowsePageViewModel instance) {
        CatalogBrowsePageViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    // Passes the store locator bundle Provider and the theme.
    private StoreLocatorOverviewFragment injectStoreLocatorOverviewFragment(StoreLocatorOverviewFragment instance) {
        StoreLocatorOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider19);
        StoreLocatorOverviewFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        return instance;
    }

    // Sets six members on an existing store list item view model, all from cached providers.
    private StoreListItemViewModel injectStoreListItemViewModel(StoreListItemViewModel instance) {
        StoreListItemViewModel_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
        StoreListItemViewModel_MembersInjector.injectImageService(instance, imageServiceProvider.get());
        StoreListItemViewModel_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
        StoreListItemViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
        StoreListItemViewModel_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        StoreListItemViewModel_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
        return instance;
    }

    // Only the store detail bundle Provider is set.
    private StoreLocatorDetailFragment injectStoreLocatorDetailFragment(StoreLocatorDetailFragment instance) {
        StoreLocatorDetailFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider20);
        return instance;
    }

  private StoreListItemsViewModel injectStoreListItemsViewModel(
      StoreListItemsViewModel instance) {
    StoreListItemsViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Passes the overview bundle Provider and the storefront controller.
  private OrderHistoryOverviewFragment injectOrderHistoryOverviewFragment(
      OrderHistoryOverviewFragment instance) {
    OrderHistoryOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider21);
    OrderHistoryOverviewFragment_MembersInjector.injectStorefrontApiController(
        instance, storefrontApiControllerProvider.get());
    return instance;
  }

  private OrderHistoryDetailFragment injectOrderHistoryDetailFragment(
      OrderHistoryDetailFragment instance) {
    OrderHistoryDetailFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider22);
    return instance;
  }

  private FilterButton injectFilterButton(FilterButton instance) {
    FilterButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Runs the PopoverView injector first, then passes horizontalProductListViewModelProvider and
  // configuration.
  private BonusProductPopoverView injectBonusProductPopoverView(BonusProductPopoverView instance) {
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PopoverView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BonusProductPopoverView_MembersInjector.injectProductListViewModelProvider(
        instance, horizontalProductListViewModelProvider);
    BonusProductPopoverView_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  private ValidationError.ServerSideValidationError injectServerSideValidationError(
      ValidationError.ServerSideValidationError instance) {
    ValidationError_ServerSideValidationError_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  // Each request gets a new LookbookRepository, as in the other lookbook helpers.
  private LookbookVideoNavigationRequest injectLookbookVideoNavigationRequest(
      LookbookVideoNavigationRequest instance) {
    LookbookVideoNavigationRequest_MembersInjector.injectRepository(
        instance,
        new LookbookRepository(dataCoreProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private LookbookVideoView injectLookbookVideoView(LookbookVideoView instance) {
    LookbookVideoView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Only the lookbook video bundle Provider is set.
  private LookbookVideoFragment injectLookbookVideoFragment(LookbookVideoFragment instance) {
    LookbookVideoFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider23);
    return instance;
  }

  private LookbookVideoProductItemView injectLookbookVideoProductItemView(
      LookbookVideoProductItemView instance) {
    LookbookVideoProductItemView_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    LookbookVideoProductItemView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  // Builds a new CustomerCardViewModel on each call, using the module's computation and main
  // thread schedulers.
  private StoreHubFragment injectStoreHubFragment(StoreHubFragment instance) {
    StoreHubFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider24);
    StoreHubFragment_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    StoreHubFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    StoreHubFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    StoreHubFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    StoreHubFragment_MembersInjector.injectCustomerCardViewModel(
        instance,
        new CustomerCardViewModel(providesResourcesProvider.get(),
            provideStoreThemeProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideComputationScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  // Passes the QR code bundle Provider and resources.
  private StoreHubQrCodeFragment injectStoreHubQrCodeFragment(StoreHubQrCodeFragment instance) {
    StoreHubQrCodeFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider25);
    StoreHubQrCodeFragment_MembersInjector.injectHsResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private VideoActionsView injectVideoActionsView(VideoActionsView instance) {
    VideoActionsView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // The same inline LookbookRepository construction as the navigation request helpers.
  private LookbookNavigationRequestDelegate injectLookbookNavigationRequestDelegate(
      LookbookNavigationRequestDelegate instance) {
    LookbookNavigationRequestDelegate_MembersInjector.injectRepository(
        instance,
        new LookbookRepository(dataCoreProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method"),
            apiServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  private StoreLocatorSwitchNavigationView injectStoreLocatorSwitchNavigationView(
      StoreLocatorSwitchNavigationView instance) {
    StoreLocatorSwitchNavigationView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private MultiTagSelector injectMultiTagSelector(MultiTagSelector instance) {
    MultiTagSelector_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  private BackButton injectBackButton(BackButton instance) {
    BackButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private CloseButton injectCloseButton(CloseButton instance) {
    CloseButton_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Passes the store availability bundle Provider and the theme.
  private StoreAvailabilityFragment injectStoreAvailabilityFragment(
      StoreAvailabilityFragment instance) {
    StoreAvailabilityFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider26);
    StoreAvailabilityFragment_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  private OnboardingAccountFragment injectOnboardingAccountFragment(
      OnboardingAccountFragment instance) {
    OnboardingAccountFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider27);
    return instance;
  }

  // The ExoPlayer manager is taken from the module with the cached context and video cache. It is
  // separate from defaultExoPlayerManagerProvider, which only the brand story bundle receives.
  private BrandStoryFragment injectBrandStoryFragment(BrandStoryFragment instance) {
    BrandStoryFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider28);
    BrandStoryFragment_MembersInjector.injectExoPlayerManager(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideExoPlayerManager(
                provideApplicationContextProvider.get(), provideVideoCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BrandStoryFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  // Sets the cached image service and a tracker from the module.
  private BrandStoryPageView injectBrandStoryPageView(BrandStoryPageView instance) {
    BrandStoryPageView_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BrandStoryPageView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  // Only the push notification onboarding bundle Provider is set.
  private OnboardingPushNotificationsFragment injectOnboardingPushNotificationsFragment(
      OnboardingPushNotificationsFragment instance) {
    OnboardingPushNotificationsFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider29);
    return instance;
  }

  private CategoryNavigationTreeListItemView injectCategoryNavigationTreeListItemView(
      CategoryNavigationTreeListItemView instance) {
    CategoryNavigationTreeListItemView_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  // Sets configuration and resources on an existing view model.
  private CartTotalsApproachingPromotionViewModel injectCartTotalsApproachingPromotionViewModel(
      CartTotalsApproachingPromotionViewModel instance) {
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  // Each call builds a new controller, but all three arguments are cached, so every interface
  // shares the same extension objects.
  private WebViewJavascriptInterface injectWebViewJavascriptInterface(
      WebViewJavascriptInterface instance) {
    WebViewJavascriptInterface_MembersInjector.injectWebViewAdvancedExtensionController(
        instance,
        new WebViewAdvancedExtensionController(addProductToCartAdvancedExtensionProvider.get(),
            favoritesAdvancedExtensionProvider.get(),
            localStorageAdvancedExtensionProvider.get()));
    return instance;
  }

  // Only the cached store configuration is set.
  private BottomCategoryNavigationBar injectBottomCategoryNavigationBar(
      BottomCategoryNavigationBar instance) {
    BottomCategoryNavigationBar_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  // Collects the one required module before construction. The constructor reads
  // builder.applicationModule while initialize and initialize2 run.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Rejects null immediately with NullPointerException, so a module set through this method is
     * never null.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the module class when applicationModule was never
     * called; otherwise it returns a fully wired component.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
