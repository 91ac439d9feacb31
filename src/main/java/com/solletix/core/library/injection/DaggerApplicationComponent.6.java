package com.solletix.core.library.injection;
import android.content.Context;
import com.solletix.core.SolletixApplication;
import com.solletix.core.SolletixApplication_MembersInjector;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.activities.MainActivity_MembersInjector;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.CatalogBrowseFragment;
import com.solletix.core.fragments.CatalogBrowseFragment_MembersInjector;
import com.solletix.core.fragments.ContentExtensionFragment;
import com.solletix.core.fragments.ContentExtensionFragment_MembersInjector;
import com.solletix.core.fragments.FilterableProductListFragment;
import com.solletix.core.fragments.FilterableProductListFragment_MembersInjector;
import com.solletix.core.fragments.ProductDetailFragment;
import com.solletix.core.fragments.ProductDetailFragment_MembersInjector;
import com.solletix.core.fragments.SortingAndFilterListFragment;
import com.solletix.core.fragments.SortingAndFilterListFragment_MembersInjector;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment;
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingPushNotificationsFragment;
import com.solletix.core.fragments.orders.OrderHistoryDetailFragment;
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment;
import com.solletix.core.fragments.storehub.StoreHubFragment;
import com.solletix.core.fragments.storehub.StoreHubQrCodeFragment;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.menu.CatalogMenuController;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.preferences.DeveloperPreferences;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.theming.HierarchyListener_MembersInjector;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.viewmodels.CatalogBrowseViewModel;
import com.solletix.core.viewmodels.ContentExtensionViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel;
import com.solletix.core.viewmodels.FullscreenGalleryActivityViewModel_MembersInjector;
import com.solletix.core.viewmodels.GalleryItemViewModel;
import com.solletix.core.viewmodels.GalleryViewModel;
import com.solletix.core.viewmodels.MainActivityViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel_MembersInjector;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.SortingAndFilterListViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.synelix.debug.utils.screentracking.ScreenTracker;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent by setting dependencies on the fields of activities, fragments,
 * views and helpers after they have been constructed, rather than passing them through
 * constructors.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each dependency is held as a Provider and fetched with get() only at injection time; whether
   * two targets end up sharing one instance depends on how that provider is scoped, not on this
   * class.
   */
  private Provider<AccountManager> accountManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<CatalogMenuController> catalogMenuControllerProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<DeveloperPreferences> provideDeveloperPreferencesProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<Preferences> providePreferencesProvider;

  private Provider<ScreenTracker> provideScreenTrackerProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<Resources> providesResourcesProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<CatalogBrowseViewModel.Dependencies> dependenciesProvider2;

  private Provider<MainActivityViewModel> mainActivityViewModelProvider;

  private Provider<GalleryItemViewModel.Factory> factoryProvider8;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductDetailViewModel> productDetailViewModelProvider;

  private Provider<FilterableProductListViewModel> filterableProductListViewModelProvider;

  private Provider<SortingAndFilterListViewModel> sortingAndFilterListViewModelProvider;

  private Provider<OnboardingLoyaltyViewModel> onboardingLoyaltyViewModelProvider;

  /**
   * Read directly by every helper that needs the main-thread scheduler, crash reporter or
   * analytics tracker, so it must be assigned before the first such injection or that injection
   * fails with NullPointerException.
   */
  private ApplicationModule applicationModule;

  /**
   * Each public inject override only hands its target to the matching private helper, which sets
   * the target's fields and returns it.
   */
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

  @Override
  public void inject(BonusProductPopoverView bonusProductPopoverView) {
    injectBonusProductPopoverView(bonusProductPopoverView);
  }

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

  @Override
  public void inject(WebViewJavascriptInterface webViewJavascriptInterface) {
    injectWebViewJavascriptInterface(webViewJavascriptInterface);
  }

  @Override
  public void inject(BottomCategoryNavigationBar bottomCategoryNavigationBar) {
    injectBottomCategoryNavigationBar(bottomCategoryNavigationBar);
  }

  /**
   * Returns the same instance it was given, so the call can be used as an expression.
   */
  private HierarchyListener injectHierarchyListener(HierarchyListener instance) {
    HierarchyListener_MembersInjector.injectEngine(
        instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * The category repository, crash reporter and analytics-free dependencies are gathered here. The
   * parts built with new or taken straight from the module are created again every time this runs.
   */
  private SolletixApplication injectSolletixApplication(SolletixApplication instance) {
    SolletixApplication_MembersInjector.injectMenuController(
        instance, catalogMenuControllerProvider.get());
    SolletixApplication_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    // A new CategoryRepository and CategoriesParser are built on every call.
    // dataCoreProvider.get() is called twice here, and whether both calls return the same DataCore
    // depends on that provider's scoping.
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
    // The module method is called directly on every injection instead of going through a stored
    // provider. A null result throws NullPointerException here with the message below, so the
    // application never receives a null crash reporter.
    SolletixApplication_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixApplication_MembersInjector.injectScreenTracker(
        instance, provideScreenTrackerProvider.get());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The provider itself is passed, not a view model, so MainActivity decides when to call get()
    // and how many view models it asks for; no view model is built at this step.
    MainActivity_MembersInjector.injectViewModelProvider(instance, mainActivityViewModelProvider);
    MainActivity_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    // provideAnalyticsTracker is called again with the current Analytics each time a MainActivity
    // is injected. A null tracker fails here, at injection time, rather than later inside the
    // activity.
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

  private ProductInfoViewModel injectProductInfoViewModel(ProductInfoViewModel instance) {
    ProductInfoViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    ProductInfoViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The crash reporter and analytics tracker are each taken straight from the module, and a null
   * from either throws before the view model can use it.
   */
  private FullscreenGalleryActivityViewModel injectFullscreenGalleryActivityViewModel(
      FullscreenGalleryActivityViewModel instance) {
    // GalleryViewModel.Factory receives the GalleryItemViewModel.Factory provider, not a single
    // item factory, so it can request item factories as it needs them. The gallery factory itself
    // is new on every injection.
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

  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    // As with MainActivity, only the provider is handed over, and the fragment asks it for a view
    // model when it needs one.
    ProductDetailFragment_MembersInjector.injectViewModelProvider(instance, productDetailViewModelProvider);
    ProductDetailFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    ProductDetailFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private CatalogBrowseFragment injectCatalogBrowseFragment(CatalogBrowseFragment instance) {
    // The fragment receives a provider of CatalogBrowseViewModel.Dependencies rather than a built
    // set, so no dependencies are created until it asks for them.
    CatalogBrowseFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider2);
    CatalogBrowseFragment_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    CatalogBrowseFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  private ContentExtensionFragment injectContentExtensionFragment(
      ContentExtensionFragment instance) {
    // Two separate CssThemingSubject.Factory objects are made for one fragment: this one goes into
    // the view model factory, and the one at the injectCssFactory step goes straight to the
    // fragment, so no state held inside a factory object is shared between them.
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
    // A fresh factory, distinct from the one handed to ContentExtensionViewModel.Factory above.
    ContentExtensionFragment_MembersInjector.injectCssFactory(
        instance, new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    // Each fragment injection creates its own LottieManager from the application context and
    // resources.
    ContentExtensionFragment_MembersInjector.injectLottieManager(
        instance,
        new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    return instance;
  }

  private FilterableProductListFragment injectFilterableProductListFragment(
      FilterableProductListFragment instance) {
    FilterableProductListFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    // Only the provider is injected, so the view model is created on the fragment's request and
    // not during injection.
    FilterableProductListFragment_MembersInjector.injectViewModelProvider(
        instance, filterableProductListViewModelProvider);
    return instance;
  }

  private SortingAndFilterListFragment injectSortingAndFilterListFragment(
      SortingAndFilterListFragment instance) {
    // The fragment gets the view model provider rather than an instance and calls get() itself.
    SortingAndFilterListFragment_MembersInjector.injectViewModelProvider(
        instance, sortingAndFilterListViewModelProvider);
    // The scheduler comes straight from the module on each injection, and a null scheduler throws
    // here instead of reaching the fragment.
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

  private OnboardingContainerFragment injectOnboardingContainerFragment(
      OnboardingContainerFragment instance) {
    // A new OnboardingContainerViewModel.Factory and OnboardingController are built for each
    // fragment. Preferences is fetched twice, once for the factory and once for the controller,
    // and whether both are the same object depends on that provider.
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

  private OnboardingLoyaltyFragment injectOnboardingLoyaltyFragment(
      OnboardingLoyaltyFragment instance) {
    OnboardingLoyaltyFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    OnboardingLoyaltyFragment_MembersInjector.injectPreferences(
        instance, providePreferencesProvider.get());
    // The provider is injected rather than a view model, as with the other fragments.
    OnboardingLoyaltyFragment_MembersInjector.injectViewModelProvider(
        instance, onboardingLoyaltyViewModelProvider);
    return instance;
  }
}
