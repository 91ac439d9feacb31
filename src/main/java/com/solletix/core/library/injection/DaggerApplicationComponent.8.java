package com.solletix.core.library.injection;
import android.content.Context;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.solletix.core.fragments.CartQuantityDialogFragment;
import com.solletix.core.fragments.CartQuantityDialogFragment_MembersInjector;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment_MembersInjector;
import com.solletix.core.fragments.HomeWallFragment;
import com.solletix.core.fragments.HomeWallFragment_MembersInjector;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.InAppBrowserFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment;
import com.solletix.core.fragments.checkout.CheckoutCompletionFragment_MembersInjector;
import com.solletix.core.fragments.checkout.WebCheckoutFragment;
import com.solletix.core.fragments.checkout.WebCheckoutFragment_MembersInjector;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment;
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbooksFragment;
import com.solletix.core.fragments.lookbooks.LookbooksFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.analytics.SessionManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.checkout.ExternalWebCheckoutStrategy;
import com.solletix.core.library.checkout.WebCheckoutInitiator;
import com.solletix.core.library.contentpages.ContentPagesApiController;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.encryption.SecurePreferences;
import com.solletix.core.library.extensions.ExtensionManager;
import com.solletix.core.library.extensions.ExtensionProvider;
import com.solletix.core.library.preferences.CheckoutCompletionPreferences;
import com.solletix.core.library.resources.LottieManager;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.subjects.CssThemingSubject;
import com.solletix.core.library.util.InAppReviewManager;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.ui.DateInputText;
import com.solletix.core.ui.DateInputText_MembersInjector;
import com.solletix.core.ui.Spinner;
import com.solletix.core.ui.Spinner_MembersInjector;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.ui.TextToolbar_MembersInjector;
import com.solletix.core.ui.TextViewWithImages;
import com.solletix.core.ui.TextViewWithImages_MembersInjector;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.ui.Toolbar_MembersInjector;
import com.solletix.core.viewmodels.ConfirmationDialogViewModel;
import com.solletix.core.viewmodels.InAppBrowserViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.accounts.ContentPagesListViewModel;
import com.solletix.core.viewmodels.cart.CartQuantityDialogViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutCompletionViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutToolbarViewModel;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel;
import com.solletix.core.viewmodels.home.HomeWallViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.CartButton_MembersInjector;
import com.solletix.core.views.CartTotalsView;
import com.solletix.core.views.CartTotalsView_MembersInjector;
import com.solletix.core.views.ConfigurableItemOptionView;
import com.solletix.core.views.ConfigurableItemOptionView_MembersInjector;
import com.solletix.core.views.LoyaltyPromoBannerView;
import com.solletix.core.views.LoyaltyPromoBannerView_MembersInjector;
import com.solletix.core.views.ProductConfigurationButtonView;
import com.solletix.core.views.ProductConfigurationButtonView_MembersInjector;
import com.solletix.core.views.ProductDetailItemView;
import com.solletix.core.views.ProductDetailItemView_MembersInjector;
import com.solletix.core.views.ProductInfoView;
import com.solletix.core.views.ProductInfoView_MembersInjector;
import com.solletix.core.views.ProductItemView;
import com.solletix.core.views.ProductItemView_MembersInjector;
import com.solletix.core.views.gallery.GalleryViewPager;
import com.solletix.core.views.gallery.GalleryViewPager_MembersInjector;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable;
import com.solletix.core.views.productdescription.ProductDescriptionGlanceItemViewable_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated ApplicationComponent implementation. The private helpers below inject
 * dependencies into views and fragments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<ImageService> imageServiceProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<ExternalWebCheckoutStrategy> externalWebCheckoutStrategyProvider;

  private Provider<SecurePreferences> provideSecurePreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<CartCoordinator.Factory> factoryProvider6;

  private Provider<Resources> providesResourcesProvider;

  private Provider<HomeWallViewModel> homeWallViewModelProvider;

  private Provider<Cache> provideVideoCacheProvider;

  private Provider<DataCore> dataCoreProvider;

  /**
   * Unlike the fields around it, this is the module itself; its provide methods are called inline
   * at every injection site, each time wrapped in a null check that throws NullPointerException
   * with the message shown.
   */
  private ApplicationModule applicationModule;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<ExtensionProvider> provideExtensionProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<PerformanceTracker> providePerformanceTrackerProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<InAppReviewManager> inAppReviewManagerProvider;

  private Provider<ContentPagesApiController> contentPagesApiControllerProvider;

  private CartTotalsView injectCartTotalsView(CartTotalsView instance) {
    // A new ExtensionManager is created for every CartTotalsView injected; views do not share one
    // manager, though they wrap whatever provideExtensionProvider returns.
    CartTotalsView_MembersInjector.injectExtensionManager(
        instance,
        new ExtensionManager<>(provideExtensionProvider.get()));
    CartTotalsView_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    CartTotalsView_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  private ProductDetailItemView injectProductDetailItemView(ProductDetailItemView instance) {
    ProductDetailItemView_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    ProductDetailItemView_MembersInjector.injectExtensionProvider(
        instance, provideExtensionProvider.get());
    // Every ProductDetailItemView gets its own LottieManager, built from the application context
    // and the shared Resources lookup.
    ProductDetailItemView_MembersInjector.injectLottieManager(
        instance,
        new LottieManager(provideApplicationContextProvider.get(), providesResourcesProvider.get()));
    ProductDetailItemView_MembersInjector.injectPerformanceTracker(
        instance, providePerformanceTrackerProvider.get());
    return instance;
  }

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

  private ProductInfoView injectProductInfoView(ProductInfoView instance) {
    ProductInfoView_MembersInjector.injectExtensionManager(
        instance,
        new ExtensionManager<>(provideExtensionProvider.get()));
    return instance;
  }

  private GalleryViewPager injectGalleryViewPager(GalleryViewPager instance) {
    // Each call goes to the module method directly, with no cached Provider field, so the module
    // decides whether every view pager shares one crash reporter. A null return throws here
    // instead of leaving the field null.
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
    // The CSS factory reads the store theme through a second get() call, separate from the one
    // injected just above; both resolve through the same provider.
    ProductDescriptionGlanceItemViewable_MembersInjector.injectCssFactory(
        instance,
        new CssThemingSubject.Factory(provideStoreThemeProvider.get()));
    return instance;
  }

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

  private CartButton injectCartButton(CartButton instance) {
    // The coordinator is built first and null-checked before any field is set; if
    // provideDefaultCartCoordinator returns null, a NullPointerException is thrown and the button
    // gets no resources, configuration or theme either.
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

  private CartQuantityDialogFragment injectCartQuantityDialogFragment(
      CartQuantityDialogFragment instance) {
    // The cart coordinator is resolved from factoryProvider6 on every dialog injection and
    // null-checked before the view model factory is built, so a null coordinator means no factory
    // is set.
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

  private ContentPagesTocFragment injectContentPagesTocFragment(ContentPagesTocFragment instance) {
    // A fresh ContentPagesListViewModel is built for each fragment injection and wrapped in the
    // Dependencies object the fragment uses as its factory.
    ContentPagesTocFragment_MembersInjector.injectViewModelFactory(
        instance,
        new ContentPagesTocViewModel.Dependencies(
            new ContentPagesListViewModel(
                contentPagesApiControllerProvider.get(),
                accountManagerProvider.get(),
                providesResourcesProvider.get()),
            provideApplicationContextProvider.get()));
    // The view model factory above is already set when this check runs, so a null tracker leaves
    // the fragment half-injected: factory present, tracker missing, and the NullPointerException
    // still propagates to the caller.
    ContentPagesTocFragment_MembersInjector.injectAnalyticsTracker(
        instance, Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private WebCheckoutFragment injectWebCheckoutFragment(WebCheckoutFragment instance) {
    // The whole checkout graph below is rebuilt per fragment injection: initiator factory, cart
    // item factories and preference wrappers are new objects each time.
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

  private CheckoutCompletionFragment injectCheckoutCompletionFragment(
      CheckoutCompletionFragment instance) {
    // The package name comes from the module and must not be null; a null value throws before the
    // factory is built, leaving the fragment without one.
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

  private ConfirmationDialogFragment injectConfirmationDialogFragment(
      ConfirmationDialogFragment instance) {
    // Each dialog gets its own ConfirmationDialogViewModel; state is not shared between dialogs.
    ConfirmationDialogFragment_MembersInjector.injectViewModel(
        instance, new ConfirmationDialogViewModel(providesResourcesProvider.get()));
    return instance;
  }

  private HomeWallFragment injectHomeWallFragment(HomeWallFragment instance) {
    // The fragment receives the provider itself rather than one view model, so it can call get()
    // when it needs a HomeWallViewModel; whether repeated calls share an instance depends on how
    // that provider is bound.
    HomeWallFragment_MembersInjector.injectViewModelProvider(instance, homeWallViewModelProvider);
    // HomeWallFragment and LookbooksFragment both take their cache from provideVideoCacheProvider.
    HomeWallFragment_MembersInjector.injectCacheInstance(instance, provideVideoCacheProvider.get());
    HomeWallFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private LookbooksFragment injectLookbooksFragment(LookbooksFragment instance) {
    // Resources are set before the view model factory, so if a null check inside the factory
    // arguments throws, the fragment keeps its resources but has no factory or cache.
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
}
