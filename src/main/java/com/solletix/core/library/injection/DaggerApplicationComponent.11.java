package com.solletix.core.library.injection;

import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.adapters.ProductCardListAdapter;
import com.solletix.core.fragments.BrandStoryFragment;
import com.solletix.core.fragments.BrandStoryFragment_MembersInjector;
import com.solletix.core.fragments.StoreAvailabilityFragment;
import com.solletix.core.fragments.StoreAvailabilityFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment;
import com.solletix.core.fragments.lookbooks.LookbookVideoFragment_MembersInjector;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment;
import com.solletix.core.fragments.onboarding.OnboardingAccountFragment_MembersInjector;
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
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface;
import com.solletix.core.library.contentextensions.WebViewJavascriptInterface_MembersInjector;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.forms.ValidationError;
import com.solletix.core.library.forms.ValidationError_ServerSideValidationError_MembersInjector;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.productselections.CategoryProductSelection;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.webviewadvancedextensions.AddProductToCartAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.FavoritesAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.LocalStorageAdvancedExtension;
import com.solletix.core.library.webviewadvancedextensions.WebViewAdvancedExtensionController;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.FilterButton_MembersInjector;
import com.solletix.core.viewmodels.BrandStoryFragmentViewModel;
import com.solletix.core.viewmodels.CategoryRecommendationsListViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductDetailViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.ProductListViewModel;
import com.solletix.core.viewmodels.StoreAvailabilityViewModel;
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequestDelegate_MembersInjector;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookVideoNavigationRequest_MembersInjector;
import com.solletix.core.viewmodels.lookbooks.LookbookVideoViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel;
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryDetailViewModel;
import com.solletix.core.viewmodels.orders.OrderHistoryOverviewViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel;
import com.solletix.core.viewmodels.storehub.StoreHubViewModel;
import com.solletix.core.views.BackButton;
import com.solletix.core.views.BackButton_MembersInjector;
import com.solletix.core.views.BonusProductPopoverView;
import com.solletix.core.views.BonusProductPopoverView_MembersInjector;
import com.solletix.core.views.BottomCategoryNavigationBar;
import com.solletix.core.views.BottomCategoryNavigationBar_MembersInjector;
import com.solletix.core.views.BrandStoryPageView;
import com.solletix.core.views.BrandStoryPageView_MembersInjector;
import com.solletix.core.views.BuyProductView;
import com.solletix.core.views.CategoryNavigationTreeListItemView;
import com.solletix.core.views.CategoryNavigationTreeListItemView_MembersInjector;
import com.solletix.core.views.CloseButton;
import com.solletix.core.views.CloseButton_MembersInjector;
import com.solletix.core.views.MultiTagSelector;
import com.solletix.core.views.MultiTagSelector_MembersInjector;
import com.solletix.core.views.PopoverView_MembersInjector;
import com.solletix.core.views.ProductCardItemView;
import com.solletix.core.views.StoreListItemsViewModel;
import com.solletix.core.views.StoreListItemsViewModel_MembersInjector;
import com.solletix.core.views.StoreLocatorSwitchNavigationView;
import com.solletix.core.views.StoreLocatorSwitchNavigationView_MembersInjector;
import com.solletix.core.views.VideoActionsView;
import com.solletix.core.views.VideoActionsView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView;
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView_MembersInjector;
import com.solletix.core.views.lookbooks.LookbookVideoView;
import com.solletix.core.views.lookbooks.LookbookVideoView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated component that injects members into views, fragments, view models and other objects.
public final class DaggerApplicationComponent implements ApplicationComponent {
  private ApplicationModule applicationModule;

  private Provider<Resources> providesResourcesProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<OrderHistoryOverviewViewModel.Dependencies>
      dependenciesProvider21;

  private Provider<OrderHistoryDetailViewModel.Dependencies>
      dependenciesProvider22;

  private Provider<LookbookVideoViewModel.Dependencies>
      dependenciesProvider23;

  private Provider<StoreHubViewModel.Dependencies> dependenciesProvider24;

  private Provider<StoreHubQrCodeViewModel.Dependencies>
      dependenciesProvider25;

  private Provider<StoreAvailabilityViewModel.Dependencies>
      dependenciesProvider26;

  private Provider<OnboardingAccountViewModel.Dependencies>
      dependenciesProvider27;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<BrandStoryFragmentViewModel.Dependencies>
      dependenciesProvider28;

  private Provider<OnboardingPushNotificationsViewModel.Dependencies>
      dependenciesProvider29;

  private Provider<ImageService> imageServiceProvider;

  private Provider<AddProductToCartAdvancedExtension>
      addProductToCartAdvancedExtensionProvider;

  private Provider<FavoritesAdvancedExtension> favoritesAdvancedExtensionProvider;

  private Provider<LocalStorageAdvancedExtension>
      localStorageAdvancedExtensionProvider;

  private Provider<HorizontalProductListViewModel>
      horizontalProductListViewModelProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  /**
   * This and the other empty inject methods below set no members, so passing an object to them
   * leaves it unchanged.
   */
  @Override
  public void inject(ProductCardListAdapter.ProductCardViewHolder productCardViewHolder) {}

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

  /**
   * The private inject helpers return the instance they were given, after setting its fields, so a
   * caller can inject and use it in one expression.
   */
  private StoreListItemsViewModel injectStoreListItemsViewModel(
      StoreListItemsViewModel instance) {
    // Resources is resolved with get() at injection time, so the view holds whatever instance the
    // binding returns at that moment.
    StoreListItemsViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private OrderHistoryOverviewFragment injectOrderHistoryOverviewFragment(
      OrderHistoryOverviewFragment instance) {
    // The fragment receives the provider itself rather than a resolved value, so the view model's
    // dependencies are only looked up when the fragment calls get(). The other fragments below
    // that take a Dependencies provider follow the same rule.
    OrderHistoryOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider21);
    // Unlike the Dependencies provider, the API controller is resolved immediately and stored as
    // an instance.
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

  private BonusProductPopoverView injectBonusProductPopoverView(BonusProductPopoverView instance) {
    // The PopoverView members are set before the BonusProductPopoverView ones, matching Dagger's
    // rule of injecting supertype members first.
    PopoverView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    // A null from provideAnalyticsTracker fails here with a NullPointerException carrying this
    // message, so injection stops before the view holds a null tracker. The other checkNotNull
    // wrappers in this class behave the same way.
    PopoverView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    // The horizontal list view model is passed as a provider, not an instance, so the popover
    // decides when, and how often, to obtain one.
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

  private LookbookVideoNavigationRequest injectLookbookVideoNavigationRequest(
      LookbookVideoNavigationRequest instance) {
    // Each navigation request gets its own LookbookRepository, built from the data core, the
    // main-thread scheduler, the API service and the crash reporter, in that constructor order.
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

  private StoreHubFragment injectStoreHubFragment(StoreHubFragment instance) {
    StoreHubFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider24);
    StoreHubFragment_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    // The fragment's HsResources member receives the same Resources binding that the other views
    // get through injectResources.
    StoreHubFragment_MembersInjector.injectHsResources(instance, providesResourcesProvider.get());
    StoreHubFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    // provideCrashReporter is called here and again for the card view model below. Whether both
    // calls return the same reporter depends on the module, not on this class.
    StoreHubFragment_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    // A new CustomerCardViewModel is built on every StoreHubFragment injection, so re-injecting a
    // fragment replaces its card view model rather than reusing the earlier one.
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

  private LookbookNavigationRequestDelegate injectLookbookNavigationRequestDelegate(
      LookbookNavigationRequestDelegate instance) {
    // This builds the repository exactly as injectLookbookVideoNavigationRequest does, but a
    // delegate and a request never share one instance.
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

  private BrandStoryFragment injectBrandStoryFragment(BrandStoryFragment instance) {
    BrandStoryFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider28);
    // provideExoPlayerManager is called on every injection with the application context and the
    // video cache. Any sharing of the player manager between fragments has to come from the
    // module.
    BrandStoryFragment_MembersInjector.injectExoPlayerManager(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideExoPlayerManager(
                provideApplicationContextProvider.get(), provideVideoCacheProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    BrandStoryFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private BrandStoryPageView injectBrandStoryPageView(BrandStoryPageView instance) {
    BrandStoryPageView_MembersInjector.injectImageService(instance, imageServiceProvider.get());
    BrandStoryPageView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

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

  private CartTotalsApproachingPromotionViewModel injectCartTotalsApproachingPromotionViewModel(
      CartTotalsApproachingPromotionViewModel instance) {
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    CartTotalsApproachingPromotionViewModel_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }

  private WebViewJavascriptInterface injectWebViewJavascriptInterface(
      WebViewJavascriptInterface instance) {
    // A new extension controller is built for each JavaScript interface. Its arguments are
    // positional: add-to-cart, favorites, then local storage.
    WebViewJavascriptInterface_MembersInjector.injectWebViewAdvancedExtensionController(
        instance,
        new WebViewAdvancedExtensionController(addProductToCartAdvancedExtensionProvider.get(),
            favoritesAdvancedExtensionProvider.get(),
            localStorageAdvancedExtensionProvider.get()));
    return instance;
  }

  private BottomCategoryNavigationBar injectBottomCategoryNavigationBar(
      BottomCategoryNavigationBar instance) {
    BottomCategoryNavigationBar_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * A component can only be built once an ApplicationModule has been supplied, because most
   * bindings above call methods on it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // If the setter was never called, build() throws IllegalStateException naming the module
      // class instead of creating a component that would fail on first injection.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // The builder hands itself to the component, which takes the module from it.
      return new DaggerApplicationComponent(this);
    }
  }
}
