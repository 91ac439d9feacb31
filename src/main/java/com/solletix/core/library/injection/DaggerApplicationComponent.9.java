package com.solletix.core.library.injection;
import android.content.Context;
import com.solletix.core.fragments.BarcodeScannerFragment;
import com.solletix.core.fragments.BarcodeScannerFragment_MembersInjector;
import com.solletix.core.fragments.ComponentFragment;
import com.solletix.core.fragments.ComponentFragment_Dependencies_MembersInjector;
import com.solletix.core.fragments.FormComponentFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.FullscreenOverlayFragment_MembersInjector;
import com.solletix.core.fragments.SearchFragment;
import com.solletix.core.fragments.SearchFragment_MembersInjector;
import com.solletix.core.fragments.accounts.AccountActivationFragment;
import com.solletix.core.fragments.accounts.AccountActivationFragment_MembersInjector;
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
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment;
import com.solletix.core.fragments.checkout.CheckoutPickupPointsFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookDetailFragment;
import com.solletix.core.fragments.lookbooks.LookDetailFragment_MembersInjector;
import com.solletix.core.fragments.lookbooks.LookbookFragment;
import com.solletix.core.fragments.lookbooks.LookbookFragment_MembersInjector;
import com.solletix.core.library.analytics.Analytics;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.middleware.AnalyticsService;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.api.ImageService;
import com.solletix.core.library.datacore.DataCore;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.presentation.OverlayPresentationController_Transition_MembersInjector;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.AndroidResources;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.wishlist.UserWishListDataController;
import com.solletix.core.models.ApplicationState;
import com.solletix.core.repositories.LookbookRepository;
import com.solletix.core.repositories.ProductRepository;
import com.solletix.core.repositories.UserProductListRepository;
import com.solletix.core.services.SolletixFirebaseMessagingService;
import com.solletix.core.services.SolletixFirebaseMessagingService_MembersInjector;
import com.solletix.core.ui.SpinnerItem;
import com.solletix.core.ui.SpinnerItem_MembersInjector;
import com.solletix.core.viewmodels.PricePairViewModel;
import com.solletix.core.viewmodels.ProductCoreInfoViewModel;
import com.solletix.core.viewmodels.ProductInfoViewModel;
import com.solletix.core.viewmodels.ProductItemViewModel;
import com.solletix.core.viewmodels.accounts.AccountActivationViewModel;
import com.solletix.core.viewmodels.accounts.AccountCreationViewModel;
import com.solletix.core.viewmodels.accounts.AccountEditViewModel;
import com.solletix.core.viewmodels.accounts.AccountLoginViewModel;
import com.solletix.core.viewmodels.accounts.AccountPasswordRecoveryViewModel;
import com.solletix.core.viewmodels.accounts.AccountWebComponentViewModel;
import com.solletix.core.viewmodels.checkout.PickUpPointsViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailItemLookViewModel;
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel;
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel;
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel;
import com.solletix.core.viewmodels.overlay.FullscreenOverlayViewModel;
import com.solletix.core.viewmodels.search.BarcodeScannerViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.AccountsMainHeaderView;
import com.solletix.core.views.AccountsMainHeaderView_MembersInjector;
import com.solletix.core.views.LoyaltyInfoView;
import com.solletix.core.views.LoyaltyInfoView_MembersInjector;
import com.solletix.core.views.PricePairView;
import com.solletix.core.views.PricePairView_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the application scope. Each private inject method fills the members of one
 * framework-created object (a fragment, view, service or nested helper) and returns that same
 * instance so callers can chain it. Values come either from the Provider fields below or from
 * direct calls on applicationModule.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Provider fields are resolved with get() at injection time. Whether get() yields a shared or a
   * new object depends on each provider's binding, so code here must not assume identity between
   * two get() results.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<DataCore> dataCoreProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<UserProductListRepository> userProductListRepositoryProvider;

  private Provider<StorefrontApiController> storefrontApiControllerProvider;

  private Provider<UserWishListDataController> provideUserWishListDataControllerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<StoreConfiguration> provideStoreConfigurationProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ImageService> imageServiceProvider;

  /**
   * Methods on this module are called again at every injection site rather than through a
   * Provider. Each caller receives whatever that single call returns, and every such call is
   * wrapped in a null check.
   */
  private ApplicationModule applicationModule;

  private Provider<Resources> providesResourcesProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<StoreTheme> provideStoreThemeProvider;

  private Provider<FullscreenOverlayViewModel> fullscreenOverlayViewModelProvider;

  private Provider<BarcodeScannerViewModel> barcodeScannerViewModelProvider;

  private Provider<ThemingEngine> themingEngineProvider;

  private Provider<ApplicationState> provideApplicationStateProvider;

  private Provider<NotificationsApiController> provideNotificationsApiControllerProvider;

  private Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The numbered dependency providers are handed to fragments as Provider objects, not resolved
   * values. The fragment decides when, and how often, to build its view model dependencies.
   */
  private Provider<AccountCreationViewModel.Dependencies> dependenciesProvider12;

  private Provider<AccountLoginViewModel.Dependencies> dependenciesProvider13;

  private Provider<AccountPasswordRecoveryViewModel.Dependencies> dependenciesProvider14;

  private Provider<AccountActivationViewModel.Dependencies> dependenciesProvider15;

  private Provider<AccountEditViewModel.Dependencies> dependenciesProvider16;

  private Provider<PickUpPointsViewModel.Dependencies> dependenciesProvider17;

  private Provider<AccountWebComponentViewModel> accountWebComponentViewModelProvider;

  /**
   * Each call builds a fresh LookbookRepository and a fresh factory graph. Two LookbookFragment
   * instances never share a repository through this path.
   */
  private LookbookFragment injectLookbookFragment(LookbookFragment instance) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when a
    // @Provides method returns null. Injection therefore fails here, at the source, instead of
    // later inside the view model.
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
    // Resources are injected separately from the factory. The fragment holds its own reference
    // alongside the one passed into LookbookViewModel.Factory.
    LookbookFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * Builds its own LookbookRepository, separate from the one created for LookbookFragment. State
   * held in a repository is not shared between the two screens through this code.
   */
  private LookDetailFragment injectLookDetailFragment(LookDetailFragment instance) {
    // provideAnalyticsTracker is called twice in this expression: once for
    // ProductItemViewModel.Factory and once for LookDetailViewModel.Factory. Whether both receive
    // the same tracker depends only on the module method.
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

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    // The provider itself is passed, not a view model. SearchFragment controls when the view model
    // is created and can obtain more than one.
    SearchFragment_MembersInjector.injectViewModelProvider(instance, searchViewModelProvider);
    SearchFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    SearchFragment_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    // Store configuration and theme are resolved once here. Later changes in the providers'
    // bindings are not seen by this fragment instance.
    SearchFragment_MembersInjector.injectStoreConfiguration(
        instance, provideStoreConfigurationProvider.get());
    SearchFragment_MembersInjector.injectStoreTheme(instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Only a view model provider is injected. The fragment gets no resources or theme through this
   * method.
   */
  private FullscreenOverlayFragment injectFullscreenOverlayFragment(
      FullscreenOverlayFragment instance) {
    FullscreenOverlayFragment_MembersInjector.injectViewModelProvider(
        instance, fullscreenOverlayViewModelProvider);
    return instance;
  }

  /**
   * Like SearchFragment, the view model is supplied lazily through its provider, while resources
   * are resolved immediately.
   */
  private BarcodeScannerFragment injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
    BarcodeScannerFragment_MembersInjector.injectViewModelProvider(
        instance, barcodeScannerViewModelProvider);
    BarcodeScannerFragment_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    return instance;
  }

  /**
   * A new FormComponentFragment.Dependencies is built per injection. The form fragments never
   * share one Dependencies instance.
   */
  private AccountCreationFragment injectAccountCreationFragment(AccountCreationFragment instance) {
    AccountCreationFragment_MembersInjector.injectFormComponentFragmentDeps(
        instance,
        new FormComponentFragment.Dependencies(
            providesResourcesProvider.get(),
            themingEngineProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideMainThreadScheduler(),
                "Cannot return null from a non-@Nullable @Provides method")));
    // dependenciesProvider12 matches AccountCreationViewModel.Dependencies. Passing another
    // numbered provider here would not compile, because each field has a distinct type.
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

  /**
   * Views are injected through the same component as fragments, so this must run before the view
   * reads its theming engine, resources or store configuration.
   */
  private PricePairView injectPricePairView(PricePairView instance) {
    PricePairView_MembersInjector.injectThemingEngine(instance, themingEngineProvider.get());
    PricePairView_MembersInjector.injectResources(instance, providesResourcesProvider.get());
    PricePairView_MembersInjector.injectStoreConfiguration(instance, provideStoreConfigurationProvider.get());
    return instance;
  }

  /**
   * Same member set as AccountCreationFragment, injected in a different order. Each call only sets
   * one member.
   */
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

  /**
   * Unlike the creation and login fragments, no crash reporter or application state is injected.
   */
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

  /**
   * Receives dependenciesProvider15, matching AccountActivationViewModel.Dependencies.
   */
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

  /**
   * Receives dependenciesProvider16, matching AccountEditViewModel.Dependencies.
   */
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

  /**
   * The web component fragment receives its view model through a provider, not through a
   * Dependencies object.
   */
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

  /**
   * Injects into an existing ComponentFragment.Dependencies instance instead of constructing one.
   * Only the theming engine is set; any other members must already be filled by whoever created
   * the instance.
   */
  private ComponentFragment.Dependencies injectDependencies(
      ComponentFragment.Dependencies instance) {
    ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(
        instance, themingEngineProvider.get());
    return instance;
  }

  /**
   * Fills only the store theme of a Transition object created elsewhere.
   */
  private OverlayPresentationController.Transition injectTransition(
      OverlayPresentationController.Transition instance) {
    OverlayPresentationController_Transition_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    return instance;
  }

  /**
   * Header view for the accounts main screen. It gets an analytics tracker and its own Resources.
   */
  private AccountsMainHeaderView injectAccountsMainHeaderView(
      AccountsMainHeaderView instance) {
    AccountsMainHeaderView_MembersInjector.injectAnalyticsTracker(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideAnalyticsTracker(analyticsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"));
    // A new AndroidResources is built from the application context and store theme instead of
    // using providesResourcesProvider. This view's Resources object is therefore never the
    // instance held by other injected classes.
    AccountsMainHeaderView_MembersInjector.injectResources(
        instance,
        new AndroidResources(provideApplicationContextProvider.get(), provideStoreThemeProvider.get()));
    return instance;
  }

  /**
   * Service injection. This must run before the service handles a message, since every member
   * below is set only here.
   */
  private SolletixFirebaseMessagingService injectSolletixFirebaseMessagingService(
      SolletixFirebaseMessagingService instance) {
    SolletixFirebaseMessagingService_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectContext(
        instance, provideApplicationContextProvider.get());
    SolletixFirebaseMessagingService_MembersInjector.injectStoreTheme(
        instance, provideStoreThemeProvider.get());
    // The crash reporter is requested from the module twice in this method: once for the service
    // and once for MiddlewareAnalytics.
    SolletixFirebaseMessagingService_MembersInjector.injectCrashReporter(
        instance,
        Preconditions.checkNotNull(
            applicationModule.provideCrashReporter(),
            "Cannot return null from a non-@Nullable @Provides method"));
    SolletixFirebaseMessagingService_MembersInjector.injectNotificationsApiController(
        instance, provideNotificationsApiControllerProvider.get());
    // A new MiddlewareAnalytics is built per service injection. It wraps the analytics service
    // together with a crash reporter.
    SolletixFirebaseMessagingService_MembersInjector.injectMiddlewareAnalytics(
        instance,
        new MiddlewareAnalytics(
            analyticsServiceProvider.get(),
            Preconditions.checkNotNull(
                applicationModule.provideCrashReporter(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * Spinner items receive theming engine, store theme and resources. All three are resolved at
   * injection time.
   */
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

  /**
   * Receives dependenciesProvider17, matching PickUpPointsViewModel.Dependencies. The provider is
   * passed unresolved, and resources are resolved immediately.
   */
  private CheckoutPickupPointsFragment injectCheckoutPickupPointsFragment(
      CheckoutPickupPointsFragment instance) {
    CheckoutPickupPointsFragment_MembersInjector.injectViewModelDependenciesProvider(
        instance, dependenciesProvider17);
    CheckoutPickupPointsFragment_MembersInjector.injectResources(
        instance, providesResourcesProvider.get());
    return instance;
  }
}
