package com.solletix.core.library.injection;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.CartFragment_MembersInjector;
import com.solletix.core.fragments.FavoritesFragment;
import com.solletix.core.fragments.FavoritesFragment_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.ProductListFragment;
import com.solletix.core.fragments.ProductListFragment_MembersInjector;
import com.solletix.core.fragments.SettingsFragment;
import com.solletix.core.fragments.SettingsFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountContainerFragment;
import com.solletix.core.fragments.accounts.AccountContainerFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountsMainFragment;
import com.solletix.core.fragments.accounts.AccountsMainFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment;
import com.solletix.core.fragments.checkout.CheckoutAddressesFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment;
import com.solletix.core.fragments.checkout.CheckoutContainerFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment;
import com.solletix.core.fragments.checkout.CheckoutLoadingFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment;
import com.solletix.core.fragments.checkout.CheckoutOverviewFragment_MembersInjector;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment;
import com.solletix.core.fragments.checkout.CheckoutSelectMethodFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.fragments.navigation.ContentFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ContentItemContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.LookbookContainerFragment;
import com.solletix.core.fragments.navigation.LookbookContainerFragment_MembersInjector;
import com.solletix.core.fragments.navigation.ShopContainerFragment;
import com.solletix.core.fragments.navigation.ShopContainerFragment_MembersInjector;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.PerformanceTracker;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.cart.CartCoordinator;
import com.solletix.core.library.datacore.CategoriesParser;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.experiments.ExperimentManager;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.util.TopLevelNavigationManager;
import com.solletix.core.library.wishlist.DefaultUserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.CategoryRepository;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.util.SystemUtilProvider;
import com.solletix.core.viewmodels.FavoritesViewModel;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductListFragmentViewModel;
import com.solletix.core.viewmodels.SettingsViewModel;
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel;
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerItemViewModel;
import com.solletix.core.viewmodels.cart.CartPromotionsDrawerViewModel;
import com.solletix.core.viewmodels.cart.CartTotalsViewModel;
import com.solletix.core.viewmodels.cart.CartViewModel;
import com.solletix.core.viewmodels.cart.ProductCartItemViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutAddressesViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutContainerViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutOverviewViewModel;
import com.solletix.core.viewmodels.checkout.CheckoutSelectMethodViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel;
import com.solletix.core.viewmodels.configuration.ConfigurationSheetPageViewModel;
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.views.ProductCartItemView;
import com.solletix.core.views.ProductCartItemView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Private methods that inject dependencies into fragments and views, using the providers declared
 * in the class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider yields its type on every get(). Whether that is one shared instance or a fresh
   * one depends on how the provider was built, not on the inject methods below.
   */
  private Provider<AccountManager> accountManagerProvider;
  private Provider<AccountsMainViewModel> accountsMainViewModelProvider;
  private Provider<Analytics> analyticsProvider;
  private Provider<ApiService> apiServiceProvider;
  /**
   * The module is held directly rather than behind a provider, so each provide call below runs the
   * module method again at the point of use.
   */
  private ApplicationModule applicationModule;
  private Provider<DataCore> dataCoreProvider;
  private Provider<DefaultUserWishListDataController> defaultUserWishListDataControllerProvider;
  private Provider<CheckoutContainerViewModel.Dependencies> dependenciesProvider4;
  private Provider<CheckoutAddressesViewModel.Dependencies> dependenciesProvider5;
  private Provider<CheckoutOverviewViewModel.Dependencies> dependenciesProvider8;
  private Provider<CheckoutSelectMethodViewModel.Dependencies> dependenciesProvider9;
  private Provider<ExperimentManager> experimentManagerProvider;
  private Provider<ConfigurableItemOptionViewModel.Factory> factoryProvider22;
  private Provider<ContentViewModel.Factory> factoryProvider36;
  private Provider<CartCoordinator.Factory> factoryProvider6;
  private Provider<ImageService> imageServiceProvider;
  private Provider<ProductListFragmentViewModel> productListFragmentViewModelProvider;
  private Provider<ProductRepository> productRepositoryProvider;
  private Provider<ApplicationState> provideApplicationStateProvider;
  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;
  private Provider<PerformanceTracker> providePerformanceTrackerProvider;
  private Provider<Preferences> providePreferencesProvider;
  private Provider<StoreConfiguration> provideStoreConfigurationProvider;
  private Provider<StoreTheme> provideStoreThemeProvider;
  private Provider<SystemUtilProvider> provideSystemUtilProvider;
  private Provider<Resources> providesResourcesProvider;
  private Provider<StorefrontApiController> storefrontApiControllerProvider;
  private Provider<ThemingEngine> themingEngineProvider;
  private Provider<TopLevelNavigationManager> topLevelNavigationManagerProvider;

  /**
   * Fills a ShopContainerFragment the caller already created and returns that same instance. The
   * fragment is not constructed here.
   */
  private ShopContainerFragment injectShopContainerFragment(
      ShopContainerFragment instance) {
    // Members of the ContentItemContainerFragment type are set before those of
    // ShopContainerFragment, so the subclass fields are filled last. Preconditions.checkNotNull
    // turns a null from the module into a NullPointerException carrying the message, instead of
    // passing null into the fragment.
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    ShopContainerFragment_MembersInjector
            .injectProductRepository(instance, productRepositoryProvider.get());
    // A new CategoryRepository and CategoriesParser are built on every injection. Two fragments
    // therefore never share one through this path, though both objects receive whatever
    // dataCoreProvider returns.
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

  /**
   * Fills an AccountContainerFragment with the shared container members first, then a view model
   * factory.
   */
  private AccountContainerFragment injectAccountContainerFragment(
      AccountContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    // A new factory is built per injection. Its analytics tracker, main thread scheduler and crash
    // reporter each come from a separate module call made at this moment.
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

  /**
   * AccountsMainFragment gets no ContentItemContainerFragment members here; only its own fields
   * are set.
   */
  private AccountsMainFragment injectAccountsMainFragment(AccountsMainFragment instance) {
    AccountsMainFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    AccountsMainFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    // The provider itself is passed, not a view model. The fragment decides when to call get() and
    // how many view models it obtains.
    AccountsMainFragment_MembersInjector.injectViewModelProvider(instance, accountsMainViewModelProvider);
    AccountsMainFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    AccountsMainFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Fills a LookbookContainerFragment: the shared container members first, then a
   * LookbookRepository built new for this fragment.
   */
  private LookbookContainerFragment injectLookbookContainerFragment(
      LookbookContainerFragment instance) {
    ContentItemContainerFragment_MembersInjector
            .injectCrashReporter(instance, Preconditions.checkNotNull(applicationModule.provideCrashReporter(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    ContentItemContainerFragment_MembersInjector
            .injectResources(instance, providesResourcesProvider.get());
    // The argument order here (data core, scheduler, API service, crash reporter) must match the
    // LookbookRepository constructor. The scheduler and crash reporter are not in the same
    // positions as in CategoryRepository.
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

  /**
   * Fills a SettingsFragment with the inputs for its view model rather than with a view model.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    // This Dependencies object is built new per injection, and the fragment builds its view model
    // from it.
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
    // This is a second provideAnalyticsTracker call, separate from the one inside the Dependencies
    // above. The fragment and its view model share one tracker only if the module returns the same
    // object both times.
    SettingsFragment_MembersInjector
            .injectAnalyticsTracker(instance,
                    Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Only two members are set. The view model comes later from the provider.
   */
  private ProductListFragment injectProductListFragment(
      ProductListFragment instance) {
    // The fragment gets the provider so it can create its view model itself.
    ProductListFragment_MembersInjector
            .injectViewModelProvider(instance, productListFragmentViewModelProvider);
    ProductListFragment_MembersInjector
            .injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * Fills a FavoritesFragment with a view model factory and an analytics tracker.
   */
  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    // The factory is built per injection from the wish list controller and the navigation manager.
    // The scheduler is checked for null when the factory is built, not when it is used.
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

  /**
   * Builds the whole cart view model factory tree for this fragment. Every nested factory and the
   * CartTotalsViewModel are new objects created on each call.
   */
  private CartFragment injectCartFragment(CartFragment instance) {
    // provideDefaultCartCoordinator runs twice in this tree, once for CartViewModel.Factory and
    // once for CartTotalsViewModel. Both see the same cart only if the module returns the same
    // coordinator from the same factory. factoryProvider22 is passed as a provider, so option view
    // model factories are obtained lazily by ConfigurationSheetPageViewModel.Factory. Constructor
    // argument positions must match each factory exactly, since several of them take the same
    // types in a row.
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
    // These members are set after the factory, each from its own provider call.
    CartFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    CartFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CartFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    CartFragment_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    // This scheduler comes from another module call, separate from the ones inside the factory
    // tree above.
    CartFragment_MembersInjector.injectMainThread(instance,
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Sets the view model factory and resources on a ContentFragment.
   */
  private ContentFragment injectContentFragment(ContentFragment instance) {
    // Unlike the other inject methods, this fragment receives a factory taken from a provider
    // (factoryProvider36), not one built inline.
    ContentFragment_MembersInjector.injectViewModelFactory(instance, factoryProvider36.get());
    ContentFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The checkout container receives its view model dependencies as a provider, so a fresh
   * Dependencies object can be obtained per view model.
   */
  private CheckoutContainerFragment injectCheckoutContainerFragment(CheckoutContainerFragment instance) {
    // The provider is handed over unresolved. Nothing is created until the fragment calls get().
    CheckoutContainerFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider4);
    CheckoutContainerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  private CheckoutLoadingFragment injectCheckoutLoadingFragment(CheckoutLoadingFragment instance) {
    CheckoutLoadingFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * The dependencies provider and the form component dependencies are injected separately, so the
   * form parts do not go through the view model's dependencies.
   */
  private CheckoutAddressesFragment injectCheckoutAddressesFragment(
      CheckoutAddressesFragment instance) {
    // As with the container, this passes the provider itself.
    CheckoutAddressesFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider5);
    CheckoutAddressesFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // A new FormComponentFragment.Dependencies is built for every injection, from resources,
    // theming engine and main thread scheduler, in that order.
    CheckoutAddressesFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")
    ));
    return instance;
  }

  /**
   * Fills a CheckoutOverviewFragment. Its form dependencies member is named injectDependencies
   * here, not injectFormComponentDependencies.
   */
  private CheckoutOverviewFragment injectCheckoutOverviewFragment(
      CheckoutOverviewFragment instance) {
    CheckoutOverviewFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider8);
    // The form dependencies are built the same way as for the addresses and select-method
    // fragments, but as a separate object.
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

  /**
   * Fills a CheckoutSelectMethodFragment. The theming engine is injected directly and again inside
   * the form dependencies, each from its own get() call.
   */
  private CheckoutSelectMethodFragment injectCheckoutSelectMethodFragment(
      CheckoutSelectMethodFragment instance) {
    CheckoutSelectMethodFragment_MembersInjector.injectViewModelDependenciesProvider(instance, dependenciesProvider9);
    CheckoutSelectMethodFragment_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    CheckoutSelectMethodFragment_MembersInjector.injectAnalyticsTracker(instance,
            Preconditions.checkNotNull(applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // The form dependencies have the same three inputs in the same order as the other checkout
    // fragments.
    CheckoutSelectMethodFragment_MembersInjector.injectFormComponentDependencies(instance, new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(applicationModule.provideMainThreadScheduler(),
                    "Cannot return null from a non-@Nullable @Provides method")
    ));
    return instance;
  }

  /**
   * Fills a ProductCartItemView, a view rather than a fragment. Only the theming engine and
   * resources are set.
   */
  private ProductCartItemView injectProductCartItemView(ProductCartItemView instance) {
    ProductCartItemView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    ProductCartItemView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }
}
